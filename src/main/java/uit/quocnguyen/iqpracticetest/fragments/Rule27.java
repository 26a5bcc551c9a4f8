/*
 * Builds a chevron puzzle. onViewCreated fills two parallel lists row by row, one with the count
 * and one with the direction of each cell, and hides a random cell through the adapter. It then
 * encodes each count and direction pair as a single code from 0 to 7 and draws six distinct
 * options, exactly one of which is the hidden pair. onClick and getCorrectAnswerView compare a
 * view's count and direction with the hidden cell's entries in both lists, so the two lists must
 * stay the same length and in the same order.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule27Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule27PolygolView;

/**
 * Puzzle fragment with nine groups of chevrons in a 3x3 grid, one of them hidden. Along each row
 * the count grows by one (1, 2, 3 or 2, 3, 4) and the direction flips at every step. The player
 * picks the hidden group from six candidates.
 */
public class Rule27 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule27Adapter mRule27Adapter;
    private Rule27PolygolView mRule27PolygolView1;
    private Rule27PolygolView mRule27PolygolView2;
    private Rule27PolygolView mRule27PolygolView3;
    private Rule27PolygolView mRule27PolygolView4;
    private Rule27PolygolView mRule27PolygolView5;
    private Rule27PolygolView mRule27PolygolView6;

    /**
     * Chevron count and direction of each cell, at the same index.
     */
    private List<Integer> mNumberOfRows;
    /**
     * Entry i is the direction flag of cell i, at the same index as its count in mNumberOfRows.
     */
    private List<Boolean> mLeftToRights;

    public Rule27() {
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule27, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule27_recycle_view);
        mRule27PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule27_polygol);
        mRule27PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule27_polygol);
        mRule27PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule27_polygol);
        mRule27PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule27_polygol);
        mRule27PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule27_polygol);
        mRule27PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule27_polygol);
        ((ViewGroup) mRule27PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule27PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule27PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule27PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule27PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule27PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mNumberOfRows = new ArrayList<>();
        mLeftToRights = new ArrayList<>();
        // Both lists are handed to the adapter while still empty; they are filled below, before
        // notifyDataSetChanged.
        mRule27Adapter = new Rule27Adapter(getActivity(), mNumberOfRows, mLeftToRights, R.layout.rule27_polygol_item);
        rv.setAdapter(mRule27Adapter);
        // Hidden cell index, 0 to 8, used later to pick the answer and to check each pick.
        mRule27Adapter.setmMissingNumber(mRandom.nextInt(9));

        // Each row starts with 1 or 2 chevrons in a random direction.
        for (int i = 0; i < 9; i += 3) {
            // Starting at 1 or 2 keeps the last count of each row at most 4, so every cell fits
            // one of the 8 codes below.
            int number = mRandom.nextInt(2) + 1;
            boolean leftToRight = mRandom.nextInt(2) == 1;
            mNumberOfRows.add(number);
            mNumberOfRows.add(number + 1);
            mNumberOfRows.add(number + 2);
            mLeftToRights.add(leftToRight);
            mLeftToRights.add(!leftToRight);
            mLeftToRights.add(leftToRight);
        }
        mRule27Adapter.notifyDataSetChanged();

        // The 8 drawable groups are coded 0 to 7: count code / 2 + 1, direction code % 2 == 1.
        // Six of the seven wrong codes are drawn, then one random slot is overwritten with the
        // answer, so exactly one option matches.
        int answer = (mNumberOfRows.get(mRule27Adapter.getmMissingNumber()) - 1) * 2
                + (mLeftToRights.get(mRule27Adapter.getmMissingNumber()) ? 1 : 0);
        // For example, a hidden cell of 3 chevrons with flag true gives code (3 - 1) * 2 + 1 = 5,
        // and the seven other codes 0 to 4, 6 and 7 go into choices.
        List<Integer> choices = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            if (i != answer) {
                choices.add(i);
            }
        }
        List<Integer> answers = new ArrayList<>();
        while (answers.size() < 6) {
            // Each drawn code is removed from choices, so the six wrong options are distinct and
            // the loop ends after exactly six draws, leaving one code unused.
            answers.add(choices.remove(mRandom.nextInt(choices.size())));
        }
        // Overwriting one random slot with the answer leaves exactly one matching option, at a
        // random place.
        answers.set(mRandom.nextInt(answers.size()), answer);
        // Decodes each code back into a flag and a count: code 5 gives 5 % 2 == 1, so true, and 5
        // / 2 + 1 = 3 chevrons.
        mRule27PolygolView1.setValue(answers.get(0) % 2 == 1, answers.get(0) / 2 + 1);
        mRule27PolygolView2.setValue(answers.get(1) % 2 == 1, answers.get(1) / 2 + 1);
        mRule27PolygolView3.setValue(answers.get(2) % 2 == 1, answers.get(2) / 2 + 1);
        mRule27PolygolView4.setValue(answers.get(3) % 2 == 1, answers.get(3) / 2 + 1);
        mRule27PolygolView5.setValue(answers.get(4) % 2 == 1, answers.get(4) / 2 + 1);
        mRule27PolygolView6.setValue(answers.get(5) % 2 == 1, answers.get(5) / 2 + 1);
        // Logs the milliseconds since startTime under the devuser tag.
        Log.d("devuser", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule27PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule27PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule27PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule27PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule27PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule27PolygolView6.getParent()).setSelected(false);
        // All six option parents are cleared first, so only the tapped one ends up selected.
        v.setSelected(true);
        // The clicked view is the parent container, so the chevron view is looked up inside it;
        // isTrue is set before the base onClick runs.
        isTrue = isRule27PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule27_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the options in display order and returns the parent of the first match, or null
        // if none matches.
        if (isRule27PolygolViewIsCorrectAnswer(mRule27PolygolView1)) {
            return (ViewGroup) mRule27PolygolView1.getParent();
        } else if (isRule27PolygolViewIsCorrectAnswer(mRule27PolygolView2)) {
            return (ViewGroup) mRule27PolygolView2.getParent();
        } else if (isRule27PolygolViewIsCorrectAnswer(mRule27PolygolView3)) {
            return (ViewGroup) mRule27PolygolView3.getParent();
        } else if (isRule27PolygolViewIsCorrectAnswer(mRule27PolygolView4)) {
            return (ViewGroup) mRule27PolygolView4.getParent();
        } else if (isRule27PolygolViewIsCorrectAnswer(mRule27PolygolView5)) {
            return (ViewGroup) mRule27PolygolView5.getParent();
        } else if (isRule27PolygolViewIsCorrectAnswer(mRule27PolygolView6)) {
            return (ViewGroup) mRule27PolygolView6.getParent();
        }
        return null;
    }

    private boolean isRule27PolygolViewIsCorrectAnswer(Rule27PolygolView view) {
        // A view matches only if both its count and its direction equal those of the hidden cell.
        return view.getNumberArrow() == mNumberOfRows.get(mRule27Adapter.getmMissingNumber())
                && view.isLeftToRight() == mLeftToRights.get(mRule27Adapter.getmMissingNumber());
    }
}
