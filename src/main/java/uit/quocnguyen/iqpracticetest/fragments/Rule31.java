/*
 * Builds and grades a puzzle of 4x4-style cell patterns, each stored as a list of 16 values that
 * are 0 or 1. The nine grid cases form three rows of three. In each row, the second pattern never
 * turns on a cell the first has on, and the third is their union. One random grid index is the
 * missing cell. Six options are random patterns with the expected one placed in a random slot.
 * Clicks and getCorrectAnswerView both compare patterns cell by cell against
 * mCases.get(getmMissingNumber()).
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
import uit.quocnguyen.iqpracticetest.adapters.Rule31Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule31PolygolView;

public class Rule31 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    private Rule31Adapter mRule31Adapter;
    /**
     * Nine patterns in display order, each a list of 16 on/off values. The list is shared by
     * reference with the adapter.
     */
    private List<List<Integer>> mCases;
    /**
     * Six option patterns, index k feeding option view k+1; one of them is the same list object as
     * the missing grid pattern.
     */
    private List<List<Integer>> mCaseAnswers;
    private GridLayoutManager gridLayoutManager;
    private Rule31PolygolView mRule31PolygolView1;
    private Rule31PolygolView mRule31PolygolView2;
    private Rule31PolygolView mRule31PolygolView3;
    private Rule31PolygolView mRule31PolygolView4;
    private Rule31PolygolView mRule31PolygolView5;
    private Rule31PolygolView mRule31PolygolView6;

    public Rule31() {
        this.mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule31, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule31_recycle_view);
        mRule31PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule31_polygol);
        mRule31PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule31_polygol);
        mRule31PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule31_polygol);
        mRule31PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule31_polygol);
        mRule31PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule31_polygol);
        mRule31PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule31_polygol);

        ((ViewGroup) mRule31PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule31PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule31PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule31PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule31PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule31PolygolView6.getParent()).setOnClickListener(this);

        // Three columns with nine patterns makes a 3x3 grid, so each group of three parts added
        // below fills one row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();

        mRule31Adapter = new Rule31Adapter(getActivity(), mCases, R.layout.rule31_polygol_item);
        rv.setAdapter(mRule31Adapter);
        // Index 0..8 into mCases of the pattern treated as missing.
        mRule31Adapter.setmMissingNumber(mRandom.nextInt(9));
        List<Integer> part1 = new ArrayList<>();
        // Value used for a cell that is off.
        int offCell = 0;
        // First pattern of row one: each of the 16 cells is independently on or off.
        for (int i = 0; i < 16; i++) {
            part1.add(mRandom.nextInt(2));
        }
        List<Integer> part2 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // A cell already on in part1 is forced off here, so part1 and part2 never share an on
            // cell.
            if (part1.get(i) == 1) {
                part2.add(offCell);
            } else {
                part2.add(mRandom.nextInt(2));
            }
        }
        List<Integer> part3 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Union of the two: for part1 1 the cell is 1; for part1 0 and part2 1 it is 1; for
            // both 0 it is 0. Because the first two never overlap, this also equals their sum per
            // cell.
            if (part1.get(i) == 1 || part2.get(i) == 1) {
                part3.add(1);
            } else {
                part3.add(offCell);
            }
        }

        // Row two repeats the same three-step construction with fresh random cells.
        List<Integer> part4 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            part4.add(mRandom.nextInt(2));
        }
        List<Integer> part5 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            if (part4.get(i) == 1) {
                part5.add(offCell);
            } else {
                part5.add(mRandom.nextInt(2));
            }
        }
        List<Integer> part6 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            if (part4.get(i) == 1 || part5.get(i) == 1) {
                part6.add(1);
            } else {
                part6.add(offCell);
            }
        }

        // Row three repeats the construction again.
        List<Integer> part7 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            part7.add(mRandom.nextInt(2));
        }
        List<Integer> part8 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            if (part7.get(i) == 1) {
                part8.add(offCell);
            } else {
                part8.add(mRandom.nextInt(2));
            }
        }

        List<Integer> part9 = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            if (part7.get(i) == 1 || part8.get(i) == 1) {
                part9.add(1);
            } else {
                part9.add(offCell);
            }
        }

        // Added in row order so that parts 1-3, 4-6 and 7-9 each land on one grid row.
        mCases.add(part1);
        mCases.add(part2);
        mCases.add(part3);
        mCases.add(part4);
        mCases.add(part5);
        mCases.add(part6);
        mCases.add(part7);
        mCases.add(part8);
        mCases.add(part9);
        // The adapter holds the list filled above, so it must be notified.
        mRule31Adapter.notifyDataSetChanged();

        mCaseAnswers = new ArrayList<>();
        // Decoys are fully random patterns and are not built from the row rule.
        for (int i = 0; i < 6; i++) {
            List<Integer> part = new ArrayList<>();
            for (int a = 0; a < 16; a++) {
                part.add(mRandom.nextInt(2));
            }
            mCaseAnswers.add(part);
        }
        // Puts the expected pattern into one random slot. A decoy can still match it by chance,
        // with odds of 1 in 65536 per decoy; such a tile is graded correct too.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule31Adapter.getmMissingNumber()));
        mRule31PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule31PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule31PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule31PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule31PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule31PolygolView6.setmCases(mCaseAnswers.get(5));
        long executationTime = System.currentTimeMillis() - startTime;
        Log.d("devlog", getClass().getSimpleName() + ":" + executationTime);
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule31PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule31PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule31PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule31PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule31PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule31PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        Rule31PolygolView selectedPolygolView = v.findViewById(R.id.rule31_polygol);
        // Patterns of unequal length never match; otherwise cells are compared in order until the
        // first difference. This is the same test as isRule31PolygolViewIsCorrectAnswer.
        if (selectedPolygolView.getmCases().size() == mCases.get(mRule31Adapter.getmMissingNumber()).size()) {
            boolean result = true;
            for (int i = 0; i < selectedPolygolView.getmCases().size(); i++) {
                if (selectedPolygolView.getmCases().get(i) != mCases.get(mRule31Adapter.getmMissingNumber()).get(i)) {
                    result = false;
                    break;
                }
            }
            isTrue = result;
        } else {
            isTrue = false;
        }
        // Runs the base click handling only after isTrue reflects this tile.
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {

        // Returns the container of the first tile, in order 1 to 6, whose pattern matches the
        // expected one, or null if none does.
        if (isRule31PolygolViewIsCorrectAnswer(mRule31PolygolView1)) {
            return (ViewGroup) mRule31PolygolView1.getParent();
        }
        if (isRule31PolygolViewIsCorrectAnswer(mRule31PolygolView2)) {
            return (ViewGroup) mRule31PolygolView2.getParent();
        }
        if (isRule31PolygolViewIsCorrectAnswer(mRule31PolygolView3)) {
            return (ViewGroup) mRule31PolygolView3.getParent();
        }
        if (isRule31PolygolViewIsCorrectAnswer(mRule31PolygolView4)) {
            return (ViewGroup) mRule31PolygolView4.getParent();
        }
        if (isRule31PolygolViewIsCorrectAnswer(mRule31PolygolView5)) {
            return (ViewGroup) mRule31PolygolView5.getParent();
        }
        if (isRule31PolygolViewIsCorrectAnswer(mRule31PolygolView6)) {
            return (ViewGroup) mRule31PolygolView6.getParent();
        }
        return null;
    }

    /**
     * True when the view's pattern has the same length as the missing grid pattern and agrees with
     * it cell by cell.
     */
    private boolean isRule31PolygolViewIsCorrectAnswer(Rule31PolygolView rule31PolygolView) {
        boolean result = false;
        if (rule31PolygolView.getmCases().size() == mCases.get(mRule31Adapter.getmMissingNumber()).size()) {
            boolean correct = true;
            for (int i = 0; i < rule31PolygolView.getmCases().size(); i++) {
                if (rule31PolygolView.getmCases().get(i) != mCases.get(mRule31Adapter.getmMissingNumber()).get(i)) {
                    correct = false;
                    break;
                }
            }
            result = correct;
        }
        return result;
    }
}
