/*
 * Builds a grid of case values 0 to TOTAL_CASES - 1 in order, hides one cell and offers six answer
 * tiles: one shows the hidden cell's value, the other five come from 9 to 17. Because mCases[i] is
 * i, the correct answer equals the hidden index itself. onClick and getCorrectAnswerView both read
 * the hidden index from the adapter and compare the value at that index with a tile's case value,
 * so the setup in onViewCreated must run first. A click clears the other tiles' selection, sets
 * the inherited isTrue flag, then passes the click to the base class.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule62Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule62PolygolView;

/**
 * Rule 62:
 * - nine cases numbered 0 to 8, wrong answers drawn from 9 to 17
 */
public class Rule62 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    /**
     * Answer tiles; each sits in its own container, which takes clicks and the selected state.
     */
    private Rule62PolygolView mRule62PolygolView1, mRule62PolygolView2, mRule62PolygolView3, mRule62PolygolView4, mRule62PolygolView5, mRule62PolygolView6;
    private Rule62Adapter mRule62Adapter;
    /**
     * mCases holds the grid's case values; mCaseAnswers holds the six tile values in tile order.
     */
    private List<Integer> mCases, mCaseAnswers;

    public Rule62() {
        // Marks this puzzle as easy for the base class.
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule62, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule62_recycle_view);
        // All tiles share the child id rule62_polygol, so each is found inside its own
        // parent_polygol_item container.
        mRule62PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule62_polygol);
        mRule62PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule62_polygol);
        mRule62PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule62_polygol);
        mRule62PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule62_polygol);
        mRule62PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule62_polygol);
        mRule62PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule62_polygol);
        ((ViewGroup) mRule62PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule62PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule62PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule62PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule62PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule62PolygolView6.getParent()).setOnClickListener(this);
        mType = mRandom.nextInt(3);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule62Adapter = new Rule62Adapter(getActivity(), mCases, R.layout.rule62_polygol_item);
        rv.setAdapter(mRule62Adapter);
        //missing case
        mRule62Adapter.setmMissingNumber(mRandom.nextInt(Rule62PolygolView.TOTAL_CASES));//set the missing number
        mCaseAnswers = new ArrayList<>();
        // mCases[i] is i, so with hidden index 5 the correct answer is 5.
        for (int i = 0; i < Rule62PolygolView.TOTAL_CASES; i++)
            mCases.add(i);
        // The list was filled after being handed to the adapter, so the RecyclerView is told to
        // rebind.
        mRule62Adapter.notifyDataSetChanged();
        // candidate answers 9..17
        List<Integer> mChoice = new ArrayList<>();
        for (int i = 9; i <= 17; i++)
            mChoice.add(i);
        // pick six distinct wrong answers
        while (mCaseAnswers.size() < 6) {
            // Each draw is removed from the pool, so the six wrong values are distinct; nine
            // candidates leave room for six picks plus one rejection of the correct value.
            int index = mRandom.nextInt(mChoice.size());
            if (mChoice.get(index) != mCases.get(mRule62Adapter.getmMissingNumber()))
                mCaseAnswers.add(mChoice.get(index));
            mChoice.remove(index);
        }
        // put the correct answer at a random position
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule62Adapter.getmMissingNumber()));
        // One tile now shows the hidden value at a random position among five distinct wrong
        // values, e.g. 12, 5, 9, 17, 14, 10 for hidden index 5.
        mRule62PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule62PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule62PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule62PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule62PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule62PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime.
        Log.d("iqdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * v is the clicked tile container; all six are cleared first so only one stays selected.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule62PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule62PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule62PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule62PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule62PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule62PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // isTrue is assigned before super.onClick, so the base handler, if it reads the flag, sees
        // this click's result.
        if (((Rule62PolygolView) v.findViewById(R.id.rule62_polygol)).getmCase() ==
                mCases.get(mRule62Adapter.getmMissingNumber()))
            isTrue = true;
        else isTrue = false;
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Returns the container of the first tile whose value matches the hidden cell; setup
        // places that value in exactly one tile.
        if (mRule62PolygolView1.getmCase() == mCases.get(mRule62Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule62PolygolView1.getParent());
        } else if (mRule62PolygolView2.getmCase() == mCases.get(mRule62Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule62PolygolView2.getParent());
        } else if (mRule62PolygolView3.getmCase() == mCases.get(mRule62Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule62PolygolView3.getParent());
        } else if (mRule62PolygolView4.getmCase() == mCases.get(mRule62Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule62PolygolView4.getParent());
        } else if (mRule62PolygolView5.getmCase() == mCases.get(mRule62Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule62PolygolView5.getParent());
        } else if (mRule62PolygolView6.getmCase() == mCases.get(mRule62Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule62PolygolView6.getParent());
        } else return null;

    }
}
