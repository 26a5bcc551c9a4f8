/*
 * Builds a 3x3 grid where each cell holds one of three case values, 0 to 2, arranged so each row
 * and column holds every value once, then hides one cell and offers six answer tiles. mType picks
 * one of three fixed layouts, the adapter's missing index picks the hidden cell, and mCases at
 * that index is the correct answer used by setup, onClick and getCorrectAnswerView. Wrong answers
 * are drawn without repetition from 0 to TOTAL_CASES - 1, and the correct value overwrites one of
 * them at a random tile. A click sets the inherited isTrue flag before the base class handles it.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule61Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule61PolygolView;

/**
 * Rule 61:
 * - the location of three polygol circles
 */
public class Rule61 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    /**
     * Answer tiles; each sits in its own container, and the container takes clicks and the
     * selected state.
     */
    private Rule61PolygolView mRule61PolygolView1, mRule61PolygolView2, mRule61PolygolView3, mRule61PolygolView4, mRule61PolygolView5, mRule61PolygolView6;
    private Rule61Adapter mRule61Adapter;
    /**
     * mCases holds the nine cell values in the order the adapter receives them; mCaseAnswers holds
     * the six tile values in tile order.
     */
    private List<Integer> mCases, mCaseAnswers;

    public Rule61() {
        // Marks this puzzle as easy for the base class.
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rule61, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule61_recycle_view);
        // All tiles share the child id rule61_polygol, so each is found inside its own
        // parent_polygol_item container.
        mRule61PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule61_polygol);
        mRule61PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule61_polygol);
        mRule61PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule61_polygol);
        mRule61PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule61_polygol);
        mRule61PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule61_polygol);
        mRule61PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule61_polygol);
        ((ViewGroup) mRule61PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule61PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule61PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule61PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule61PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule61PolygolView6.getParent()).setOnClickListener(this);
        // Chooses which of the three fixed layouts in the switch below fills the grid.
        mType = mRandom.nextInt(3);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule61Adapter = new Rule61Adapter(getActivity(), mCases, R.layout.rule61_polygol_item);
        rv.setAdapter(mRule61Adapter);
        //missing case
        mRule61Adapter.setmMissingNumber(mRandom.nextInt(9));//set the missing number
        mCaseAnswers = new ArrayList<>();
        // Each layout shifts 0, 1, 2 by one place per row, so read as three rows of three every
        // row and column holds each value once; e.g. type 0 gives rows 0 1 2 / 1 2 0 / 2 0 1, and
        // hiding index 4 makes the answer 2.
        switch (mType) {
            case 0:
                mCases.add(0);
                mCases.add(1);
                mCases.add(2);
                mCases.add(1);
                mCases.add(2);
                mCases.add(0);
                mCases.add(2);
                mCases.add(0);
                mCases.add(1);
                break;
            case 1:
                mCases.add(1);
                mCases.add(2);
                mCases.add(0);
                mCases.add(2);
                mCases.add(0);
                mCases.add(1);
                mCases.add(0);
                mCases.add(1);
                mCases.add(2);
                break;
            default:
                mCases.add(2);
                mCases.add(0);
                mCases.add(1);
                mCases.add(0);
                mCases.add(1);
                mCases.add(2);
                mCases.add(1);
                mCases.add(2);
                mCases.add(0);
                break;
        }
        // The list was filled after being handed to the adapter, so the RecyclerView is told to
        // rebind.
        mRule61Adapter.notifyDataSetChanged();
        // candidate answers 0..8
        List<Integer> mChoice = new ArrayList<>();
        // The pool covers every case value a tile can show, including the correct one, which the
        // loop below skips.
        for (int i = 0; i < Rule61PolygolView.TOTAL_CASES; i++)
            mChoice.add(i);
        // pick six distinct wrong answers
        while (mCaseAnswers.size() < 6) {
            // Each drawn entry is removed whether kept or not, so no value is offered twice and
            // the correct value is dropped on its first draw; the pool must hold at least six
            // values other than the correct one, or nextInt is called with zero and throws.
            int index = mRandom.nextInt(mChoice.size());
            if (mChoice.get(index) != mCases.get(mRule61Adapter.getmMissingNumber()))
                mCaseAnswers.add(mChoice.get(index));
            mChoice.remove(index);
        }
        // put the correct answer at a random position
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule61Adapter.getmMissingNumber()));
        // Overwriting one of six distinct wrong values leaves six distinct tiles, exactly one of
        // them correct.
        mRule61PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule61PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule61PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule61PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule61PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule61PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime.
        Log.d("iqdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * v is the clicked tile container; all six are cleared first so only one stays selected.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule61PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule61PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule61PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule61PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule61PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule61PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // The clicked tile's value is compared with the hidden cell's value; isTrue is assigned
        // before super.onClick, so the base handler, if it reads the flag, sees this click's
        // result.
        if (((Rule61PolygolView) v.findViewById(R.id.rule61_polygol)).getmCase() ==
                mCases.get(mRule61Adapter.getmMissingNumber()))
            isTrue = true;
        else isTrue = false;
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Recomputes the correct value from the hidden index on each call and returns the
        // container of the first tile showing it; setup places it in exactly one tile.
        if (mRule61PolygolView1.getmCase() == mCases.get(mRule61Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule61PolygolView1.getParent());
        } else if (mRule61PolygolView2.getmCase() == mCases.get(mRule61Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule61PolygolView2.getParent());
        } else if (mRule61PolygolView3.getmCase() == mCases.get(mRule61Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule61PolygolView3.getParent());
        } else if (mRule61PolygolView4.getmCase() == mCases.get(mRule61Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule61PolygolView4.getParent());
        } else if (mRule61PolygolView5.getmCase() == mCases.get(mRule61Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule61PolygolView5.getParent());
        } else if (mRule61PolygolView6.getmCase() == mCases.get(mRule61Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule61PolygolView6.getParent());
        } else return null;

    }
}
