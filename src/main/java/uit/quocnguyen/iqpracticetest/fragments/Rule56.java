/*
 * Builds a puzzle of nine values in random order, shown in a three-column grid, with one grid
 * position marked as missing through the adapter. It then offers six choices, exactly one of which
 * equals the value at that position. onViewCreated must run before onClick and
 * getCorrectAnswerView: it binds the six option views, fills mCases and mCaseAnswers, and sets the
 * missing position. The other two methods compare option values with mCases at that position. Each
 * option's parent container takes the clicks, holds the selected state and is what gets returned
 * as the correct answer.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule56Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule56PolygolView;

public class Rule56 extends BaseFragment {


    /**
     * Nine values 0..8 in random order, one per grid cell; the value stored at the missing
     * position is the right answer.
     */
    private List<Integer> mCases;
    /**
     * Six option values, all distinct, with the right answer in exactly one slot.
     */
    private List<Integer> mCaseAnswers;
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;

    private Rule56Adapter mRule56Adapter;

    /**
     * Option views 1 to 6; each sits inside its own parent container, which is the click target
     * and carries the selected state.
     */
    private Rule56PolygolView mRule56PolygolView1;
    private Rule56PolygolView mRule56PolygolView2;
    private Rule56PolygolView mRule56PolygolView3;
    private Rule56PolygolView mRule56PolygolView4;
    private Rule56PolygolView mRule56PolygolView5;
    private Rule56PolygolView mRule56PolygolView6;

    public Rule56() {
        super();
        // Rule56 is rated NORMAL, while Rule57 and Rule58 are HARD.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule56, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule56_recycle_view);
        // Each option is found through its own parent id first, because all six children share the
        // id rule56_polygol.
        mRule56PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule56_polygol);
        mRule56PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule56_polygol);
        mRule56PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule56_polygol);
        mRule56PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule56_polygol);
        mRule56PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule56_polygol);
        mRule56PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule56_polygol);

        ((ViewGroup) mRule56PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule56PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule56PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule56PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule56PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule56PolygolView6.getParent()).setOnClickListener(this);

        // Draws 0, 1 or 2 into the inherited mType; this class does not read it.
        mType = mRandom.nextInt(3);

        // Three columns, so the nine cells form a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();
        mRule56Adapter = new Rule56Adapter(getActivity(), mCases, R.layout.rule56_polygol_item);
        rv.setAdapter(mRule56Adapter);

        // The missing position is an index 0..8 into mCases, not a value; later code reads it back
        // with getmMissingNumber to look up the right value.
        mRule56Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        List<Integer> tmpNumbers = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            tmpNumbers.add(i);
        }
        int index;
        // Shuffle by removal: each pass moves a random remaining value from tmpNumbers to the end
        // of mCases, so mCases becomes a permutation of 0..8. For example, with the pool [0..8],
        // index 4 moves 4 into mCases[0] and leaves eight values.
        while (tmpNumbers.size() > 0) {
            index = mRandom.nextInt(tmpNumbers.size());
            mCases.add(tmpNumbers.get(index));
            tmpNumbers.remove(index);
        }

        // mCases was handed to the adapter while it was still empty, so the adapter is told its
        // data changed once the nine values are in.
        mRule56Adapter.notifyDataSetChanged();

        List<Integer> tmpSAnswer = new ArrayList<>();

        // The candidate pool 0..17 (18 values) includes every possible right value, so the
        // exclusion in the next loop does reject one value here.
        for (int i = 0; i <= 17; i++) {
            tmpSAnswer.add(i);
        }


        // Draws without replacement: a value is kept only if it differs from the right value, and
        // it leaves the pool either way. The six kept values are therefore distinct wrong answers,
        // and with 17 wrong values available the loop always fills. The != compares Integer
        // objects autoboxed from 0..17, inside the range Integer.valueOf caches, so equal values
        // are the same object.
        while (mCaseAnswers.size() < 6) {
            index = mRandom.nextInt(tmpSAnswer.size());
            if (tmpSAnswer.get(index) != mCases.get(mRule56Adapter.getmMissingNumber())) {
                mCaseAnswers.add(tmpSAnswer.get(index));
            }
            tmpSAnswer.remove(index);
        }
        // Overwrites one random slot with the right value. For example, right value 7 and slot 2
        // give [a,b,7,d,e,f]; since 7 was never drawn, it appears exactly once.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule56Adapter.getmMissingNumber()));

        // Option view n shows mCaseAnswers[n-1].
        mRule56PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule56PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule56PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule56PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule56PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule56PolygolView6.setmCase(mCaseAnswers.get(5));

        // Logs the time elapsed since the inherited startTime, tagged with the class name.
        Log.d("iqdev", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    /**
     * v is the parent container, because the listeners were set on the parents. All six are
     * deselected first so that only the clicked one stays selected. The child option's value is
     * then compared with mCases at the missing position.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule56PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule56PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule56PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule56PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule56PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule56PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);
        Rule56PolygolView polygolView = v.findViewById(R.id.rule56_polygol);
        if (polygolView.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        // isTrue is assigned before delegating, so the base handler runs with this click's result
        // already set.
        super.onClick(v);
    }

    /**
     * Checks the options in order 1 to 6 and returns the container of the first whose value equals
     * the right value. After onViewCreated exactly one matches; null comes back only if the
     * options were not filled that way.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule56PolygolView1.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule56PolygolView1.getParent();
        }

        if (mRule56PolygolView2.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule56PolygolView2.getParent();
        }
        if (mRule56PolygolView3.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule56PolygolView3.getParent();
        }
        if (mRule56PolygolView4.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule56PolygolView4.getParent();
        }
        if (mRule56PolygolView5.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule56PolygolView5.getParent();
        }
        if (mRule56PolygolView6.getmCase() == mCases.get(mRule56Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule56PolygolView6.getParent();
        }
        return null;
    }
}
