/*
 * Builds a nine-cell picture puzzle with six answer choices. onViewCreated shuffles the values 0
 * to 8 into mCases, which backs an adapter shown in a three-column grid, and asks the adapter to
 * mark one cell index as missing. The six option views receive the values 9 to 14, and then one
 * random option is overwritten with the missing cell's value. onClick and getCorrectAnswerView
 * both compare option values against mCases at that index, so onViewCreated must run before either
 * of them.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule28Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule28PolygolView;

public class Rule28 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    /**
     * These are the six answer-option views. Each sits inside a clickable parent container, and
     * that container is what gets selected and returned, not the option view itself.
     */
    private Rule28PolygolView mRule28PolygolView1, mRule28PolygolView2, mRule28PolygolView3, mRule28PolygolView4, mRule28PolygolView5, mRule28PolygolView6;
    /**
     * mCases holds the nine grid values in display order; mCaseAnswers holds the six option
     * values, with index 0 to 5 matching option views 1 to 6.
     */
    private List<Integer> mCases, mCaseAnswers;
    private Rule28Adapter mRule28Adapter;
    private GridLayoutManager gridLayoutManager;

    {
        // This runs at construction, before any lifecycle callback, and sets the inherited
        // difficulty for this puzzle.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule28, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule28_recycle_view);
        // Every option layout uses the same child id, so each view is found by first locating its
        // own parent item and then searching inside it.
        mRule28PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule28_polygol);
        mRule28PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule28_polygol);
        mRule28PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule28_polygol);
        mRule28PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule28_polygol);
        mRule28PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule28_polygol);
        mRule28PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule28_polygol);

        ((ViewGroup) mRule28PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule28PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule28PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule28PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule28PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule28PolygolView6.getParent()).setOnClickListener(this);
        // Three columns over nine cells gives a 3 by 3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The adapter holds the same mCases list that is filled below, so the later
        // notifyDataSetChanged call is what makes the shuffled values appear.
        mRule28Adapter = new Rule28Adapter(getActivity(), mCases, R.layout.rule28_polygol_item);
        rv.setAdapter(mRule28Adapter);
        // The missing index falls in 0..8, one value per grid cell. It is read back later through
        // getmMissingNumber.
        mRule28Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();
        //generate cases
        List<Integer> temp = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            temp.add(i);
        }
        // Each pass draws a random remaining value and removes it, which shuffles all nine values.
        // For example, drawing index 2 from [0..8] first puts 2 in cell 0 and leaves eight values.
        while (temp.size() > 0) {
            int index = mRandom.nextInt(temp.size());
            mCases.add(temp.get(index));
            temp.remove(index);
        }
        mRule28Adapter.notifyDataSetChanged();
        //generate answers
        List<Integer> answers = new ArrayList<>();
        for (int i = 9; i <= 14; i++) {
            answers.add(i);
        }
        // The candidates 9 to 14 are exactly six values, and none can equal a grid value from 0 to
        // 8, so the loop takes all six in random order.
        while (mCaseAnswers.size() < 6) {
            int index = mRandom.nextInt(answers.size());
            if (answers.get(index) != mCases.get(mRule28Adapter.getmMissingNumber()))
                mCaseAnswers.add(answers.get(index));
            answers.remove(index);
        }

        // One random slot is replaced by the missing cell's value, so exactly one option matches
        // it. For example, if mCases starts [4, 7, 1, ...] and the missing index is 1, some option
        // now holds 7.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule28Adapter.getmMissingNumber()));
        mRule28PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule28PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule28PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule28PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule28PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule28PolygolView6.setmCase(mCaseAnswers.get(5));
        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    /**
     * Clears the selected state on all six containers so only the clicked one stays highlighted.
     * It then sets isTrue to whether that option's value equals the missing cell's value, and only
     * after that hands the click to the base handler.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule28PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule28PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule28PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule28PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule28PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule28PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);

        // v is the clicked container, so its option view is found by the shared child id.
        if (((Rule28PolygolView) v.findViewById(R.id.rule28_polygol)).getmCase() == mCases.get(mRule28Adapter.getmMissingNumber())
                )
            isTrue = true;
        else isTrue = false;

        super.onClick(v);
    }

    /**
     * Checks options 1 to 6 in order and returns the container of the first one holding the
     * missing value, or null if none does.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule28PolygolView1.getmCase() == mCases.get(mRule28Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule28PolygolView1.getParent());
        if (mRule28PolygolView2.getmCase() == mCases.get(mRule28Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule28PolygolView2.getParent());
        if (mRule28PolygolView3.getmCase() == mCases.get(mRule28Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule28PolygolView3.getParent());
        if (mRule28PolygolView4.getmCase() == mCases.get(mRule28Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule28PolygolView4.getParent());
        if (mRule28PolygolView5.getmCase() == mCases.get(mRule28Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule28PolygolView5.getParent());
        if (mRule28PolygolView6.getmCase() == mCases.get(mRule28Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule28PolygolView6.getParent());
        return null;
    }
}
