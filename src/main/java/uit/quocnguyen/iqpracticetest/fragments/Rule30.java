/*
 * Builds and grades a "find the missing cell" puzzle. A three-column grid shows nine numeric
 * cases, and one random index among them is the missing cell; its value is read everywhere as
 * mCases.get(getmMissingNumber()). Six option tiles get six distinct values: five decoys from
 * 9..14 plus the expected value, placed in a random slot. Clicking a tile selects only that tile
 * and stores in the inherited isTrue whether its case equals the expected value before handing off
 * to the base fragment. getCorrectAnswerView finds the tile holding that value.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule30Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule30PolygolView;

public class Rule30 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    private Rule30Adapter mRule30Adapter;
    /**
     * The nine grid values in display order, shared by reference with the adapter so that filling
     * the list and notifying updates the grid.
     */
    private List<Integer> mCases;
    /**
     * The six option values, index k feeding option view k+1.
     */
    private List<Integer> mCaseAnswers;
    private GridLayoutManager gridLayoutManager;
    private Rule30PolygolView mRule30PolygolView1;
    private Rule30PolygolView mRule30PolygolView2;
    private Rule30PolygolView mRule30PolygolView3;
    private Rule30PolygolView mRule30PolygolView4;
    private Rule30PolygolView mRule30PolygolView5;
    private Rule30PolygolView mRule30PolygolView6;

    public Rule30() {
        // Every instance of this puzzle is rated NORMAL difficulty through the inherited field.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule30, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule30_recycle_view);
        // Each option lives inside its own container looked up by id, and the inner view is always
        // found by the same id, rule30_polygol, within that container.
        mRule30PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule30_polygol);
        mRule30PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule30_polygol);
        mRule30PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule30_polygol);
        mRule30PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule30_polygol);
        mRule30PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule30_polygol);
        mRule30PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule30_polygol);

        ((ViewGroup) mRule30PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule30PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule30PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule30PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule30PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule30PolygolView6.getParent()).setOnClickListener(this);
        // Three columns with nine items lays the cases out as a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule30Adapter = new Rule30Adapter(getActivity(), mCases, R.layout.rule30_polygol_item);
        rv.setAdapter(mRule30Adapter);
        // Picks an index from 0 to 8 into mCases as the missing cell; the answer and grading code
        // both compare against the value at that index.
        mRule30Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();
        // nine consecutive cases from a random offset, wrapping back to 1 after 8
        int startValue = mRandom.nextInt(4);
        // With startValue 2 this gives 2,3,4,5,6,7,8,1,2, so a value can repeat. With 0 it gives
        // 0..8 and never wraps. Values always stay within 0..8.
        for (int i = 0; i < 9; i++) {
            if (startValue + i < 9) {
                mCases.add(startValue + i);
            } else {
                // Wrapped positions restart at 1 rather than 0; for example startValue 3 and i 6
                // gives 3+6-9+1 = 1, and i 8 gives 3.
                mCases.add(startValue + i - 9 + 1);
            }

        }
        // The adapter was built around the still-empty list, so it must be told the list was
        // filled.
        mRule30Adapter.notifyDataSetChanged();
        List<Integer> fogetAnswer = new ArrayList<>();
        // The decoy pool 9..14 never overlaps the case values 0..8, so no decoy can equal the
        // expected value.
        for (int i = 9; i <= 14; i++) {
            fogetAnswer.add(i);
        }
        while (mCaseAnswers.size()<6) {
            int addPosition = mRandom.nextInt(fogetAnswer.size());
            // Because the ranges are disjoint, this test always passes. Each pass moves one random
            // remaining pool value into the answers, so the loop ends after six passes with 9..14
            // in random order.
            if(fogetAnswer.get(addPosition)!=mCases.get(mRule30Adapter.getmMissingNumber())) {
                mCaseAnswers.add(fogetAnswer.get(addPosition));
            }
            fogetAnswer.remove(addPosition);
        }
        // Overwrites one random slot with the expected value, so exactly one tile matches and one
        // decoy is dropped.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()),mCases.get(mRule30Adapter.getmMissingNumber()) );
        mRule30PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule30PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule30PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule30PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule30PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule30PolygolView6.setmCase(mCaseAnswers.get(5));
        // startTime is inherited; this logs how long the fragment took to reach a built view.
        long executationTime = System.currentTimeMillis() - startTime;
        Log.d("devlog", getClass().getSimpleName() + ":" + executationTime);
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule30PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule30PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule30PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule30PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule30PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule30PolygolView6.getParent()).setSelected(false);
        // v is the tile container that owns the click listener, which is why the inner view is
        // looked up again by id.
        v.setSelected(true);
        Rule30PolygolView selectedPolygolView = v.findViewById(R.id.rule30_polygol);
        if (selectedPolygolView.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            isTrue = true;
        }else {
            isTrue = false;
        }
        // isTrue must be set before this call, since the base click handling runs afterwards.
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the tiles in order and returns the container of the first match. It returns null
        // only if no tile holds the expected value.
        if (mRule30PolygolView1.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            return (ViewGroup)mRule30PolygolView1.getParent();
        }
        if (mRule30PolygolView2.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            return (ViewGroup)mRule30PolygolView2.getParent();
        }
        if (mRule30PolygolView3.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            return (ViewGroup)mRule30PolygolView3.getParent();
        }
        if (mRule30PolygolView4.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            return (ViewGroup)mRule30PolygolView4.getParent();
        }
        if (mRule30PolygolView5.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            return (ViewGroup)mRule30PolygolView5.getParent();
        }
        if (mRule30PolygolView6.getmCase() == mCases.get(mRule30Adapter.getmMissingNumber())) {
            return (ViewGroup)mRule30PolygolView6.getParent();
        }
        return null;
    }
}
