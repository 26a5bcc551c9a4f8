/*
 * Shows the shape cases 0 to TOTAL_CASES - 1 in order in a 3x3 grid with one random cell hidden,
 * and offers six tiles that include the hidden case once. The adapter keeps the missing index, and
 * mCases holds each case at its own index, so the answer is simply that index. Wrong tiles come
 * from 9 to 17 without repeats. Clicking a tile stores whether its case matches.
 * getCorrectAnswerView finds the matching tile again, which relies on onViewCreated having filled
 * everything first.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule63Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule63PolygolView;

/**
 * Rule 63: each row shows the left half of a shape, the whole shape and its right half, so the
 * middle figure is the union of the outer two.
 * - nine cases numbered 0 to 8 in order, wrong answers drawn from 9 to 17
 */
public class Rule63 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    /**
     * Figures inside the six answer tiles. Listeners and the selected state are kept on each
     * figure's direct parent.
     */
    private Rule63PolygolView mRule63PolygolView1, mRule63PolygolView2, mRule63PolygolView3, mRule63PolygolView4, mRule63PolygolView5, mRule63PolygolView6;
    private Rule63Adapter mRule63Adapter;
    /**
     * mCases is handed to the adapter and filled afterwards. mCaseAnswers lists the six tile cases
     * in screen order.
     */
    private List<Integer> mCases, mCaseAnswers;

    public Rule63() {
        // mDifficultyLevel is inherited. This puzzle sets it to EASY.
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule63, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule63_recycle_view);
        // The id rule63_polygol repeats in every tile, so each lookup is scoped to its own
        // parent_polygol_item.
        mRule63PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule63_polygol);
        mRule63PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule63_polygol);
        mRule63PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule63_polygol);
        mRule63PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule63_polygol);
        mRule63PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule63_polygol);
        mRule63PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule63_polygol);
        ((ViewGroup) mRule63PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule63PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule63PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule63PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule63PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule63PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The list is passed empty and filled below. The later notifyDataSetChanged is needed for
        // the grid to draw the cases.
        mRule63Adapter = new Rule63Adapter(getActivity(), mCases, R.layout.rule63_polygol_item);
        rv.setAdapter(mRule63Adapter);
        // The hidden cell is picked from 0 to TOTAL_CASES - 1 before any case exists. Every later
        // answer check goes back to this index.
        mRule63Adapter.setmMissingNumber(mRandom.nextInt(Rule63PolygolView.TOTAL_CASES));
        mCaseAnswers = new ArrayList<>();
        // Not shuffled: the rows are the fan, the plus and the triangle, so the hidden value
        // equals the missing index.
        for (int i = 0; i < Rule63PolygolView.TOTAL_CASES; i++)
            mCases.add(i);
        mRule63Adapter.notifyDataSetChanged();
        // mCases.get(i) returns i, so with missing index 7 the answer is 7.
        int answer = mCases.get(mRule63Adapter.getmMissingNumber());
        // candidate answers 9..17, none of them drawn like a case 0..8
        List<Integer> mChoice = new ArrayList<>();
        for (int i = 9; i <= 17; i++)
            mChoice.add(i);
        // pick six distinct wrong answers
        while (mCaseAnswers.size() < 6) {
            // The pool shrinks on every pass, whether or not the drawn value was kept. This keeps
            // the six values distinct. Since at most one of the nine matches the answer, the loop
            // always ends.
            int index = mRandom.nextInt(mChoice.size());
            if (mChoice.get(index) != answer)
                mCaseAnswers.add(mChoice.get(index));
            mChoice.remove(index);
        }
        // put the correct answer at a random position
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), answer);
        // Writing the answer over a random slot, instead of adding it, keeps six tiles and shows
        // the answer once. For example, answer 2 at slot 5 makes [10, 16, 9, 14, 11, 17] into [10,
        // 16, 9, 14, 11, 2].
        mRule63PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule63PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule63PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule63PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule63PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule63PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs how many milliseconds have passed since the inherited startTime.
        Log.d("iqdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule63PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule63PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule63PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule63PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule63PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule63PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // The clicked view is a tile parent, so the figure is found inside it by id. isTrue is set
        // before the base class handler runs.
        isTrue = ((Rule63PolygolView) v.findViewById(R.id.rule63_polygol)).getmCase() ==
                mCases.get(mRule63Adapter.getmMissingNumber());
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // The tiles are scanned 1 to 6 and the first whose case equals the answer wins. If none
        // does, the method returns null.
        int answer = mCases.get(mRule63Adapter.getmMissingNumber());
        if (mRule63PolygolView1.getmCase() == answer) {
            return (ViewGroup) mRule63PolygolView1.getParent();
        } else if (mRule63PolygolView2.getmCase() == answer) {
            return (ViewGroup) mRule63PolygolView2.getParent();
        } else if (mRule63PolygolView3.getmCase() == answer) {
            return (ViewGroup) mRule63PolygolView3.getParent();
        } else if (mRule63PolygolView4.getmCase() == answer) {
            return (ViewGroup) mRule63PolygolView4.getParent();
        } else if (mRule63PolygolView5.getmCase() == answer) {
            return (ViewGroup) mRule63PolygolView5.getParent();
        } else if (mRule63PolygolView6.getmCase() == answer) {
            return (ViewGroup) mRule63PolygolView6.getParent();
        } else return null;
    }
}
