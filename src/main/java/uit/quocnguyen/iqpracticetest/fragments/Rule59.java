/*
 * Builds a 3x3 grid from the case numbers 0 to TOTAL_CASES - 1, hides one cell chosen at random,
 * and shows six tiles of which one holds the hidden case. onViewCreated fills the grid in order,
 * so the hidden value equals the missing index. It then draws wrong tiles from 9 to 17 and writes
 * the hidden value over one of them. onClick and getCorrectAnswerView read the hidden value back
 * through the adapter's missing index, so both need onViewCreated to have run first.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule59Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule59PolygolView;

/**
 * Rule 59: a 2x2 frame with one open corner and a dot. Along each row both the open corner and
 * the dot turn 90 degrees clockwise at every step.
 * - nine cases numbered 0 to 8 in order, wrong answers drawn from 9 to 17
 */
public class Rule59 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    /**
     * The six answer figures. Clicks and selection state go to each figure's direct parent, not to
     * the figure.
     */
    private Rule59PolygolView mRule59PolygolView1, mRule59PolygolView2, mRule59PolygolView3, mRule59PolygolView4, mRule59PolygolView5, mRule59PolygolView6;
    private Rule59Adapter mRule59Adapter;
    /**
     * mCases is the adapter's own list, so it must stay the same instance. mCaseAnswers holds the
     * six tile values in screen order.
     */
    private List<Integer> mCases, mCaseAnswers;

    public Rule59() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule59, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule59_recycle_view);
        // All six tile layouts reuse the id rule59_polygol, so each figure is looked up inside its
        // own parent_polygol_item container.
        mRule59PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule59_polygol);
        mRule59PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule59_polygol);
        mRule59PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule59_polygol);
        mRule59PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule59_polygol);
        mRule59PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule59_polygol);
        mRule59PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule59_polygol);
        ((ViewGroup) mRule59PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule59PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule59PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule59PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule59PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule59PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The adapter gets mCases while it is still empty. The cases are added below, and
        // notifyDataSetChanged after that loop is what makes them show.
        mRule59Adapter = new Rule59Adapter(getActivity(), mCases, R.layout.rule59_polygol_item);
        rv.setAdapter(mRule59Adapter);
        // The hidden index lies in 0 to TOTAL_CASES - 1. It is the only record of which value is
        // the answer.
        mRule59Adapter.setmMissingNumber(mRandom.nextInt(Rule59PolygolView.TOTAL_CASES));
        mCaseAnswers = new ArrayList<>();
        // Not shuffled: the turns run through cases 0..8 in order, so the hidden value equals
        // the missing index.
        for (int i = 0; i < Rule59PolygolView.TOTAL_CASES; i++)
            mCases.add(i);
        mRule59Adapter.notifyDataSetChanged();
        // Because mCases holds i at index i, a missing index of 4 gives an answer of 4.
        int answer = mCases.get(mRule59Adapter.getmMissingNumber());
        // candidate answers 9..17, each with a dot off the turn or a second dot
        List<Integer> mChoice = new ArrayList<>();
        for (int i = 9; i <= 17; i++)
            mChoice.add(i);
        // pick six distinct wrong answers
        while (mCaseAnswers.size() < 6) {
            // Each drawn value is removed whether or not it is kept, so no value repeats. At most
            // one of the nine can equal the answer, which leaves at least eight for the six slots.
            int index = mRandom.nextInt(mChoice.size());
            if (mChoice.get(index) != answer)
                mCaseAnswers.add(mChoice.get(index));
            mChoice.remove(index);
        }
        // put the correct answer at a random position
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), answer);
        // One wrong value was overwritten rather than a value inserted, so there are still six
        // tiles and the answer shows exactly once. For example, answer 4 at index 2 turns [12, 9,
        // 15, 17, 10, 13] into [12, 9, 4, 17, 10, 13].
        mRule59PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule59PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule59PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule59PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule59PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule59PolygolView6.setmCase(mCaseAnswers.get(5));
        Log.d("iqdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * v is a tile parent, because the listeners were set on the parents. isTrue is assigned before
     * super.onClick(v) runs.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule59PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule59PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule59PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule59PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule59PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule59PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        isTrue = ((Rule59PolygolView) v.findViewById(R.id.rule59_polygol)).getmCase() ==
                mCases.get(mRule59Adapter.getmMissingNumber());
        super.onClick(v);
    }

    /**
     * Returns the parent of the first figure, checked in order 1 to 6, whose case equals the
     * hidden value, or null if none matches.
     */
    @Override
    public View getCorrectAnswerView() {
        int answer = mCases.get(mRule59Adapter.getmMissingNumber());
        if (mRule59PolygolView1.getmCase() == answer) {
            return (ViewGroup) mRule59PolygolView1.getParent();
        } else if (mRule59PolygolView2.getmCase() == answer) {
            return (ViewGroup) mRule59PolygolView2.getParent();
        } else if (mRule59PolygolView3.getmCase() == answer) {
            return (ViewGroup) mRule59PolygolView3.getParent();
        } else if (mRule59PolygolView4.getmCase() == answer) {
            return (ViewGroup) mRule59PolygolView4.getParent();
        } else if (mRule59PolygolView5.getmCase() == answer) {
            return (ViewGroup) mRule59PolygolView5.getParent();
        } else if (mRule59PolygolView6.getmCase() == answer) {
            return (ViewGroup) mRule59PolygolView6.getParent();
        } else return null;
    }
}
