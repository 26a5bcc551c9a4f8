/*
 * Builds a hard puzzle in which six distinct case values drawn from 0 to 9 fill a three-column
 * RecyclerView grid with one position hidden, and six clickable frames offer candidates.
 * onViewCreated picks the hidden index first, because the pool of grid values is built around it.
 * It then fills the grid, draws wrong choices from 10 to 19 and writes the hidden value into one
 * random choice slot. onClick scores a pick and getCorrectAnswerView locates the right frame, both
 * by comparing a frame's case with mCases at the adapter's missing index.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ritesh.ratiolayout.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule11Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule11PolygolView;

public class Rule11 extends BaseFragment implements View.OnClickListener {
    private RatioFrameLayout mRule11PolygolViewParent1;
    private RatioFrameLayout mRule11PolygolViewParent2;
    private RatioFrameLayout mRule11PolygolViewParent3;
    private RatioFrameLayout mRule11PolygolViewParent4;
    private RatioFrameLayout mRule11PolygolViewParent5;
    private RatioFrameLayout mRule11PolygolViewParent6;
    private Rule11Adapter mRule11Adapter;
    private RecyclerView rv;
    /**
     * Grid cases in display order: six distinct values from 0..9 after onViewCreated, where the
     * element at the missing index is the answer.
     */
    private List<Integer> mCases;
    /**
     * Candidate cases for frames 1 to 6; exactly one of them comes from mCases.
     */
    private List<Integer> mCaseAnswers;
    private GridLayoutManager gridLayoutManager;

    public Rule11() {
        // Sets the difficulty field inherited from BaseFragment to HARD for this puzzle.
        this.mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule11, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule11_recycle_view);
        // Each frame is the parent of the choice view found inside its item container, so
        // rule11_polygol must sit directly inside a RatioFrameLayout or this cast fails.
        mRule11PolygolViewParent1 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule11_polygol).getParent();
        mRule11PolygolViewParent2 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule11_polygol).getParent();
        mRule11PolygolViewParent3 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule11_polygol).getParent();
        mRule11PolygolViewParent4 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule11_polygol).getParent();
        mRule11PolygolViewParent5 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule11_polygol).getParent();
        mRule11PolygolViewParent6 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule11_polygol).getParent();

        // All six frames share this fragment as listener; onClick tells them apart only by the
        // view it receives.
        mRule11PolygolViewParent1.setOnClickListener(this);
        mRule11PolygolViewParent2.setOnClickListener(this);
        mRule11PolygolViewParent3.setOnClickListener(this);
        mRule11PolygolViewParent4.setOnClickListener(this);
        mRule11PolygolViewParent5.setOnClickListener(this);
        mRule11PolygolViewParent6.setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mCases = new ArrayList<>();
        mCaseAnswers = new ArrayList<>();
        rv.setLayoutManager(gridLayoutManager);
        mRule11Adapter = new Rule11Adapter(getContext(), mCases, R.layout.rule11_polygol_item);
        // The hidden position is an index 0..5 into mCases; it is chosen before tempCases is built
        // because the loop below reads it.
        mRule11Adapter.setmMissingNumber(mRandom.nextInt(6));
        rv.setAdapter(mRule11Adapter);
        List<Integer> tempCases = new ArrayList<>();
        // The pool is 0..9 without the value equal to the hidden index, so nine values remain and
        // the hidden cell's case never equals its own position; for missing index 4 the pool is 0,
        // 1, 2, 3, 5, 6, 7, 8, 9.
        for (int i = 0; i <= 9; i++) {
            if (i != mRule11Adapter.getmMissingNumber())
                tempCases.add(i);
        }
        // Draws six distinct values from the nine by removing each pick from the pool; three pool
        // values go unused.
        while (mCases.size() < 6) {
            int caseIndex = mRandom.nextInt(tempCases.size());
            mCases.add(tempCases.get(caseIndex));
            tempCases.remove(caseIndex);
        }
        List<Integer> caseAnswersTemp = new ArrayList<>();
        // Wrong choices come from 10..19, a range that does not overlap the grid's 0..9, so none
        // of them can match the hidden value.
        for (int i = 10; i <= 19; i++) {
            caseAnswersTemp.add(i);
        }

        // Takes six distinct values from 10..19 in random order, one more than needed, because one
        // slot is overwritten next.
        while (mCaseAnswers.size() < 6) {
            int caseIndex = mRandom.nextInt(caseAnswersTemp.size());
            mCaseAnswers.add(caseAnswersTemp.get(caseIndex));
            caseAnswersTemp.remove(caseIndex);
        }

        // Overwrites a random slot with the hidden grid value, leaving five wrong choices and one
        // correct one; mCases [7,0,4,9,1,6] with missing index 2 and slot 3 turns
        // [15,11,18,12,13,17] into [15,11,18,4,13,17].
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule11Adapter.getmMissingNumber()));

        Rule11PolygolView rule11PolygolView1 = mRule11PolygolViewParent1.findViewById(R.id.rule11_polygol);
        Rule11PolygolView rule11PolygolView2 = mRule11PolygolViewParent2.findViewById(R.id.rule11_polygol);
        Rule11PolygolView rule11PolygolView3 = mRule11PolygolViewParent3.findViewById(R.id.rule11_polygol);
        Rule11PolygolView rule11PolygolView4 = mRule11PolygolViewParent4.findViewById(R.id.rule11_polygol);
        Rule11PolygolView rule11PolygolView5 = mRule11PolygolViewParent5.findViewById(R.id.rule11_polygol);
        Rule11PolygolView rule11PolygolView6 = mRule11PolygolViewParent6.findViewById(R.id.rule11_polygol);
        // Frame N receives mCaseAnswers index N-1, which getCorrectAnswerView reads back from the
        // same views.
        rule11PolygolView1.setmCase(mCaseAnswers.get(0));
        rule11PolygolView2.setmCase(mCaseAnswers.get(1));
        rule11PolygolView3.setmCase(mCaseAnswers.get(2));
        rule11PolygolView4.setmCase(mCaseAnswers.get(3));
        rule11PolygolView5.setmCase(mCaseAnswers.get(4));
        rule11PolygolView6.setmCase(mCaseAnswers.get(5));
        Log.d("appdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        // Clears all six frames before selecting the clicked one, so at most one choice shows as
        // selected.
        mRule11PolygolViewParent1.setSelected(false);
        mRule11PolygolViewParent2.setSelected(false);
        mRule11PolygolViewParent3.setSelected(false);
        mRule11PolygolViewParent4.setSelected(false);
        mRule11PolygolViewParent5.setSelected(false);
        mRule11PolygolViewParent6.setSelected(false);
        v.setSelected(true);
        Rule11PolygolView polygolView = v.findViewById(R.id.rule11_polygol);
        // isTrue is written before BaseFragment.onClick runs, so that call sees whether the
        // clicked case equals the hidden grid value.
        isTrue = polygolView.getmCase() == mCases.get(mRule11Adapter.getmMissingNumber());
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks frames 1 to 6 in order and returns the first whose case equals the hidden grid
        // value; onViewCreated writes that value into exactly one slot.
        if (((Rule11PolygolView) mRule11PolygolViewParent1.findViewById(R.id.rule11_polygol)).getmCase() == mCases.get(mRule11Adapter.getmMissingNumber()))
            return mRule11PolygolViewParent1;
        if (((Rule11PolygolView) mRule11PolygolViewParent2.findViewById(R.id.rule11_polygol)).getmCase() == mCases.get(mRule11Adapter.getmMissingNumber()))
            return mRule11PolygolViewParent2;
        if (((Rule11PolygolView) mRule11PolygolViewParent3.findViewById(R.id.rule11_polygol)).getmCase() == mCases.get(mRule11Adapter.getmMissingNumber()))
            return mRule11PolygolViewParent3;
        if (((Rule11PolygolView) mRule11PolygolViewParent4.findViewById(R.id.rule11_polygol)).getmCase() == mCases.get(mRule11Adapter.getmMissingNumber()))
            return mRule11PolygolViewParent4;
        if (((Rule11PolygolView) mRule11PolygolViewParent5.findViewById(R.id.rule11_polygol)).getmCase() == mCases.get(mRule11Adapter.getmMissingNumber()))
            return mRule11PolygolViewParent5;
        if (((Rule11PolygolView) mRule11PolygolViewParent6.findViewById(R.id.rule11_polygol)).getmCase() == mCases.get(mRule11Adapter.getmMissingNumber()))
            return mRule11PolygolViewParent6;
        return null;
    }
}
