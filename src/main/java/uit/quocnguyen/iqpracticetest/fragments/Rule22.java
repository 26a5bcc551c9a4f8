/*
 * Builds a 3x3 puzzle of shape codes 0..2 in which every row and every column holds each code
 * once, then checks the user's pick among six tiles. Each row starts on a different code and steps
 * up by one with wraparound, so the columns also come out distinct. The adapter hides one of the
 * nine cells. The six tiles show the codes 0..5 in shuffled order, so exactly one tile matches the
 * hidden code. onClick and getCorrectAnswerView both compare tiles with that cell.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule22Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule22PolygolView;

public class Rule22 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule22Adapter mRule22Adapter;
    /**
     * mCases holds the nine cell codes in row-major order; mCaseAnswers holds the six tile codes.
     */
    private List<Integer> mCases, mCaseAnswers;
    private Rule22PolygolView mRule22PolygolView1, mRule22PolygolView2, mRule22PolygolView3
            , mRule22PolygolView4, mRule22PolygolView5, mRule22PolygolView6;

    public Rule22() {
        super();
        // This puzzle is marked normal difficulty.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule22, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule22_recycle_view);
        mRule22PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule22_polygol);
        mRule22PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule22_polygol);
        mRule22PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule22_polygol);
        mRule22PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule22_polygol);
        mRule22PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule22_polygol);
        mRule22PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule22_polygol);
        ((ViewGroup) mRule22PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule22PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule22PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule22PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule22PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule22PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule22Adapter = new Rule22Adapter(getActivity(), mCases, R.layout.rule22_polygol_item);
        rv.setAdapter(mRule22Adapter);

        // Index 0..8 of the hidden cell, read back from the adapter whenever an answer is checked.
        mRule22Adapter.setmMissingNumber(mRandom.nextInt(9));

        mCaseAnswers = new ArrayList<>();
        boolean canAdd1 = false;
        boolean canAdd2 = false;
        // The first row's starting code is drawn here; the loop below draws the other two.
        int number1 = mRandom.nextInt(3);
        int number2 = -1;
        int number3 = -1;
        // Pick three distinct starting values, one per row
        while (!canAdd1 || !canAdd2) {
            // number2 is redrawn until it differs from number1. Only after that is number3
            // redrawn, until it differs from both, so the three starts end up being 0, 1 and 2 in
            // some order.
            if (!canAdd1) {
                number2 = mRandom.nextInt(3);
            }
            if (number2 != number1 && number2 != -1) {
                canAdd1 = true;
            }
            if (canAdd1) {
                number3 = mRandom.nextInt(3);
            }
            if (number3 != number1 && number3 != number2 && number3 != -1) {
                canAdd2 = true;
            }
        }
        // Each row continues as start+1 and start+2, wrapping past 2 to 0; for example, a start of
        // 2 gives the row 2, 0, 1.
        int number22 = number1 + 1;
        if (number22 > 2) {
            number22 = 0;
        }
        int number23 = number22 + 1;
        if (number23 > 2) {
            number23 = 0;
        }

        int number32 = number2 + 1;
        if (number32 > 2) {
            number32 = 0;
        }
        int number33 = number32 + 1;
        if (number33 > 2) {
            number33 = 0;
        }
        int number42 = number3 + 1;
        if (number42 > 2) {
            number42 = 0;
        }
        int number43 = number42 + 1;
        if (number43 > 2) {
            number43 = 0;
        }
        // The order rows first, then left to right within a row, matches a three-column grid in
        // the adapter's layout.
        mCases.add(number1);
        mCases.add(number22);
        mCases.add(number23);
        mCases.add(number2);
        mCases.add(number32);
        mCases.add(number33);
        mCases.add(number3);
        mCases.add(number42);
        mCases.add(number43);

        List<Integer> canAnswers = new ArrayList<>();
        // Codes 0..5; only 0..2 can appear in the grid, so the other three tiles are always wrong.
        final int max = 5;
        for (int i = 0; i <= max; ++i) {
            canAnswers.add(i);
        }

        // Draws without replacement, which gives a random ordering of 0..5 with no repeats.
        while (canAnswers.size() > 0) {
            int index = mRandom.nextInt(canAnswers.size());
            mCaseAnswers.add(canAnswers.get(index));
            canAnswers.remove(index);
        }
        // Tiles 1 to 6 show answer slots 0 to 5 in order.
        mRule22PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule22PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule22PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule22PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule22PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule22PolygolView6.setmCase(mCaseAnswers.get(5));

        Log.d("iqtest",getClass().getSimpleName() + ":" +(System.currentTimeMillis() - startTime));
    }

    /**
     * Leaves only the clicked tile selected and sets isTrue when its code equals the hidden cell's
     * code, before the base handler runs.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule22PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule22PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule22PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule22PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule22PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule22PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);

        Rule22PolygolView rule22PolygolView = v.findViewById(R.id.rule22_polygol);
        if (rule22PolygolView.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        super.onClick(v);
    }

    /**
     * Checks tiles 1 to 6 in order and returns the parent of the first one whose code equals the
     * hidden cell's code; since the tile codes are distinct and include 0..2, exactly one tile
     * matches.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule22PolygolView1.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule22PolygolView1.getParent();
        }
        if (mRule22PolygolView2.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule22PolygolView2.getParent();
        }
        if (mRule22PolygolView3.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule22PolygolView3.getParent();
        }
        if (mRule22PolygolView4.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule22PolygolView4.getParent();
        }
        if (mRule22PolygolView5.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule22PolygolView5.getParent();
        }
        if (mRule22PolygolView6.getmCase() == mCases.get(mRule22Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule22PolygolView6.getParent();
        }
        return null;
    }

}
