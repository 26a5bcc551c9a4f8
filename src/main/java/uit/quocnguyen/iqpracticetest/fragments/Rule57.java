/*
 * Builds a puzzle of nine values 0..8 in fixed order, shown in a three-column grid, with one
 * position marked as missing through the adapter. It offers six choices, exactly one of which
 * equals the value at that position. onViewCreated must run first: it binds the option views,
 * fills mCases and mCaseAnswers, and sets the missing position, which onClick and
 * getCorrectAnswerView then use. The wrong answers all come from 9..19, so they can never equal
 * the right value.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule57Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule57PolygolView;

public class Rule57 extends BaseFragment {
    /**
     * Values 0..8 in ascending order, so mCases.get(i) equals i.
     */
    private List<Integer> mCases;
    /**
     * Six distinct option values, with the right one in exactly one slot.
     */
    private List<Integer> mCaseAnswers;
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;

    private Rule57Adapter mRule57Adapter;

    /**
     * Option views, each inside its own parent container, which takes clicks and holds the
     * selected state.
     */
    private Rule57PolygolView mRule57PolygolView1;
    private Rule57PolygolView mRule57PolygolView2;
    private Rule57PolygolView mRule57PolygolView3;
    private Rule57PolygolView mRule57PolygolView4;
    private Rule57PolygolView mRule57PolygolView5;
    private Rule57PolygolView mRule57PolygolView6;

    public Rule57() {
        super();
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule57, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule57_recycle_view);
        // Each option is located through its own parent id, because the six children share the id
        // rule57_polygol.
        mRule57PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule57_polygol);
        mRule57PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule57_polygol);
        mRule57PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule57_polygol);
        mRule57PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule57_polygol);
        mRule57PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule57_polygol);
        mRule57PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule57_polygol);

        ((ViewGroup) mRule57PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule57PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule57PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule57PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule57PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule57PolygolView6.getParent()).setOnClickListener(this);

        // Stores 0, 1 or 2 in the inherited mType; it is not read in this class.
        mType = mRandom.nextInt(3);

        // Three columns lay the nine cells out as a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();
        mRule57Adapter = new Rule57Adapter(getActivity(), mCases, R.layout.rule57_polygol_item);
        rv.setAdapter(mRule57Adapter);


        // Index 0..8 into mCases. Because mCases is not shuffled, the right value equals this
        // index; for example, missing position 5 means right value 5.
        mRule57Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            // Unlike Rule56 and Rule58, there is no shuffle here, so the grid always holds 0..8 in
            // order.
            mCases.add(i);
        }

        // The adapter received mCases while it was empty, so it is notified once the nine values
        // are added.
        mRule57Adapter.notifyDataSetChanged();

        List<Integer> tmpSAnswer = new ArrayList<>();

        // The pool 9..19 (11 values) lies above every possible right value 0..8, so the check in
        // the next loop never rejects a draw.
        for (int i = 9; i <= 19; i++) {
            tmpSAnswer.add(i);
        }

        int index;

        // Takes six distinct values from the pool without replacement, removing each drawn index
        // whether or not it is kept. All values involved are autoboxed from 0..19, within the
        // Integer cache range, which the != comparison depends on.
        while (mCaseAnswers.size() < 6) {
            index = mRandom.nextInt(tmpSAnswer.size());
            if (tmpSAnswer.get(index) != mCases.get(mRule57Adapter.getmMissingNumber())) {
                mCaseAnswers.add(tmpSAnswer.get(index));
            }
            tmpSAnswer.remove(index);
        }
        // Replaces one random slot with the right value. For example, right value 3 and slot 4
        // give [a,b,c,d,3,f]; the other five stay in 9..19, so 3 appears only once.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule57Adapter.getmMissingNumber()));

        // Option view n shows mCaseAnswers[n-1].
        mRule57PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule57PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule57PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule57PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule57PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule57PolygolView6.setmCase(mCaseAnswers.get(5));

        // Logs the time elapsed since the inherited startTime.
        Log.d("iqdev", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    /**
     * v is the clicked parent container. All six are deselected so that only v stays selected, and
     * its child's value is compared with mCases at the missing position.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule57PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule57PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule57PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule57PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule57PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule57PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);
        Rule57PolygolView polygolView = v.findViewById(R.id.rule57_polygol);
        if (polygolView.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        // isTrue is set first, so the base handler runs with this click's result already in place.
        super.onClick(v);
    }

    /**
     * Checks options 1 to 6 in order and returns the container of the one holding the right value.
     * After onViewCreated exactly one does; otherwise null is returned.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule57PolygolView1.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule57PolygolView1.getParent();
        }

        if (mRule57PolygolView2.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule57PolygolView2.getParent();
        }
        if (mRule57PolygolView3.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule57PolygolView3.getParent();
        }
        if (mRule57PolygolView4.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule57PolygolView4.getParent();
        }
        if (mRule57PolygolView5.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule57PolygolView5.getParent();
        }
        if (mRule57PolygolView6.getmCase() == mCases.get(mRule57Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule57PolygolView6.getParent();
        }
        return null;
    }
}
