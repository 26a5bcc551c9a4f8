/*
 * Builds a puzzle of nine values in random order, shown in a three-column grid, with one position
 * marked as missing through the adapter. It offers six choices, exactly one of which equals the
 * value at that position. It shuffles the grid like Rule56 but takes wrong answers from 9..19 like
 * Rule57. onViewCreated must run first: it binds the option views, fills mCases and mCaseAnswers,
 * and sets the missing position. onClick and getCorrectAnswerView then compare each option with
 * mCases at that position.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule58Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule58PolygolView;

public class Rule58 extends BaseFragment {
    /**
     * Permutation of 0..8, one value per grid cell; the value at the missing position is the right
     * answer.
     */
    private List<Integer> mCases;
    /**
     * Six distinct option values, with the right one in exactly one slot.
     */
    private List<Integer> mCaseAnswers;
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;

    private Rule58Adapter mRule58Adapter;

    /**
     * Option views, each inside its own parent container, which takes clicks and holds the
     * selected state.
     */
    private Rule58PolygolView mRule58PolygolView1;
    private Rule58PolygolView mRule58PolygolView2;
    private Rule58PolygolView mRule58PolygolView3;
    private Rule58PolygolView mRule58PolygolView4;
    private Rule58PolygolView mRule58PolygolView5;
    private Rule58PolygolView mRule58PolygolView6;

    public Rule58() {
        super();
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule58, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule58_recycle_view);
        // Each option is found through its parent id first, because all six children share the id
        // rule58_polygol.
        mRule58PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule58_polygol);
        mRule58PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule58_polygol);
        mRule58PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule58_polygol);
        mRule58PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule58_polygol);
        mRule58PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule58_polygol);
        mRule58PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule58_polygol);

        ((ViewGroup) mRule58PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule58PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule58PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule58PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule58PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule58PolygolView6.getParent()).setOnClickListener(this);

        // Stores 0, 1 or 2 in the inherited mType; this class never reads it.
        mType = mRandom.nextInt(3);

        // Three columns make the nine cells a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();
        mRule58Adapter = new Rule58Adapter(getActivity(), mCases, R.layout.rule58_polygol_item);
        rv.setAdapter(mRule58Adapter);


        // An index 0..8 into mCases, chosen before mCases is filled; the right value is mCases at
        // this index.
        mRule58Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        List<Integer> tmpNumbers = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            tmpNumbers.add(i);
        }
        int index;
        // Shuffle by removal: each pass moves a random remaining value from tmpNumbers to the end
        // of mCases. For example, with the pool [0..8], index 0 moves 0 into mCases[0], then the
        // pool has eight values left.
        while (tmpNumbers.size() > 0) {
            index = mRandom.nextInt(tmpNumbers.size());
            mCases.add(tmpNumbers.get(index));
            tmpNumbers.remove(index);
        }
        // The adapter got mCases while it was empty, so it is notified after the nine values are
        // added.
        mRule58Adapter.notifyDataSetChanged();

        List<Integer> tmpSAnswer = new ArrayList<>();

        // The pool 9..19 (11 values) is disjoint from the possible right values 0..8, so the
        // exclusion in the next loop never rejects a draw.
        for (int i = 9; i <= 19; i++) {
            tmpSAnswer.add(i);
        }

        // Takes six distinct values from the pool without replacement, removing each drawn index
        // either way. The != compares Integer objects autoboxed from 0..19, which stay within the
        // Integer cache range.
        while (mCaseAnswers.size() < 6) {
            index = mRandom.nextInt(tmpSAnswer.size());
            if (tmpSAnswer.get(index) != mCases.get(mRule58Adapter.getmMissingNumber())) {
                mCaseAnswers.add(tmpSAnswer.get(index));
            }
            tmpSAnswer.remove(index);
        }
        // Puts the right value into one random slot. For example, right value 6 and slot 0 give
        // [6,b,c,d,e,f]; the other five are in 9..19, so 6 appears once.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule58Adapter.getmMissingNumber()));

        // Option view n shows mCaseAnswers[n-1].
        mRule58PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule58PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule58PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule58PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule58PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule58PolygolView6.setmCase(mCaseAnswers.get(5));

        // Logs the time elapsed since the inherited startTime.
        Log.d("iqdev", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    /**
     * v is the clicked parent container. All six are deselected so only v remains selected, and
     * its child's value is checked against mCases at the missing position.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule58PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule58PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule58PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule58PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule58PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule58PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);
        Rule58PolygolView polygolView = v.findViewById(R.id.rule58_polygol);
        if (polygolView.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        // isTrue is assigned before delegating, so the base handler runs with this click's result
        // already set.
        super.onClick(v);
    }

    /**
     * Checks options 1 to 6 in order and returns the container of the one with the right value.
     * Setup guarantees exactly one match; null is returned only if that does not hold.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule58PolygolView1.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule58PolygolView1.getParent();
        }

        if (mRule58PolygolView2.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule58PolygolView2.getParent();
        }
        if (mRule58PolygolView3.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule58PolygolView3.getParent();
        }
        if (mRule58PolygolView4.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule58PolygolView4.getParent();
        }
        if (mRule58PolygolView5.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule58PolygolView5.getParent();
        }
        if (mRule58PolygolView6.getmCase() == mCases.get(mRule58Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule58PolygolView6.getParent();
        }
        return null;
    }
}
