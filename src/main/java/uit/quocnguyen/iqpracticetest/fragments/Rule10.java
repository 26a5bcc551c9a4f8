/*
 * Builds a hard puzzle in which a three-column RecyclerView grid shows the six case values 0 to 5
 * in random order with one position hidden, and six clickable frames offer candidate cases.
 * onViewCreated must run first: it binds the frames, picks the hidden position, shuffles the grid
 * cases, and fills the six choices with cases 6 to 10 plus the value at the hidden position, so
 * exactly one choice matches. onClick and getCorrectAnswerView both compare a frame's case with
 * mCases at the adapter's missing index, which is the state that ties the grid to the choices.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule10Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule10PolygolView;

public class Rule10 extends BaseFragment implements View.OnClickListener {
    /**
     * Each of the six frame fields holds the RatioFrameLayout around one choice; selection state
     * lives on the frame, and the case number lives on its child Rule10PolygolView.
     */
    private RatioFrameLayout mRule10PolygolViewParent1;
    private RatioFrameLayout mRule10PolygolViewParent2;
    private RatioFrameLayout mRule10PolygolViewParent3;
    private RatioFrameLayout mRule10PolygolViewParent4;
    private RatioFrameLayout mRule10PolygolViewParent5;
    private RatioFrameLayout mRule10PolygolViewParent6;
    private Rule10Adapter mRule10Adapter;
    private RecyclerView rv;
    /**
     * Grid cases in display order, a permutation of 0..5 once onViewCreated finishes; its element
     * at the adapter's missing index is the correct answer.
     */
    private List<Integer> mCases;
    /**
     * The six candidate cases in the order given to frames 1 to 6.
     */
    private List<Integer> mCaseAnswers;
    private GridLayoutManager gridLayoutManager;

    public Rule10() {
        // Sets the difficulty field inherited from BaseFragment to HARD for this puzzle.
        this.mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule10, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule10_recycle_view);
        // Each frame is found by locating the choice view inside its item container and taking
        // that view's parent, so the layout must keep rule10_polygol as a direct child of a
        // RatioFrameLayout or this cast fails.
        mRule10PolygolViewParent1 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule10_polygol).getParent();
        mRule10PolygolViewParent2 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule10_polygol).getParent();
        mRule10PolygolViewParent3 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule10_polygol).getParent();
        mRule10PolygolViewParent4 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule10_polygol).getParent();
        mRule10PolygolViewParent5 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule10_polygol).getParent();
        mRule10PolygolViewParent6 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule10_polygol).getParent();

        // All six frames share this fragment as listener; onClick tells them apart only by the
        // view it receives.
        mRule10PolygolViewParent1.setOnClickListener(this);
        mRule10PolygolViewParent2.setOnClickListener(this);
        mRule10PolygolViewParent3.setOnClickListener(this);
        mRule10PolygolViewParent4.setOnClickListener(this);
        mRule10PolygolViewParent5.setOnClickListener(this);
        mRule10PolygolViewParent6.setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mCases = new ArrayList<>();
        mCaseAnswers = new ArrayList<>();
        rv.setLayoutManager(gridLayoutManager);
        mRule10Adapter = new Rule10Adapter(getContext(), mCases, R.layout.rule10_polygol_item);
        // Picks which of the six grid positions is hidden; it is an index 0..5 into mCases, not a
        // case value.
        mRule10Adapter.setmMissingNumber(mRandom.nextInt(6));
        rv.setAdapter(mRule10Adapter);
        // Fills 0..5, then moves a random remaining element into mCases until none is left, giving
        // a uniform shuffle; picking indexes 2, 0, 3 from [0,1,2,3,4,5] starts mCases with 2, 0,
        // 5.
        List<Integer> tempCases = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            tempCases.add(i);
        }
        while (tempCases.size() > 0) {
            int caseIndex = mRandom.nextInt(tempCases.size());
            mCases.add(tempCases.get(caseIndex));
            tempCases.remove(caseIndex);
        }
        List<Integer> caseAnswersTemp = new ArrayList<>();
        // Cases 6..10 never appear in the grid, so they serve as the five wrong choices.
        for (int i = 6; i <= 10; i++) {
            caseAnswersTemp.add(i);
        }
        // Adds the hidden grid value, which lies in 0..5 and so cannot duplicate a wrong choice;
        // for example, mCases [3,0,5,1,4,2] with missing index 2 adds 5, giving 6, 7, 8, 9, 10, 5
        // before shuffling.
        caseAnswersTemp.add(mCases.get(mRule10Adapter.getmMissingNumber()));
        // Uses the same draw-and-remove shuffle, so the correct choice lands in any of the six
        // frames with equal chance.
        while (caseAnswersTemp.size() > 0) {
            int caseIndex = mRandom.nextInt(caseAnswersTemp.size());
            mCaseAnswers.add(caseAnswersTemp.get(caseIndex));
            caseAnswersTemp.remove(caseIndex);
        }
        Rule10PolygolView rule10PolygolView1 = mRule10PolygolViewParent1.findViewById(R.id.rule10_polygol);
        Rule10PolygolView rule10PolygolView2 = mRule10PolygolViewParent2.findViewById(R.id.rule10_polygol);
        Rule10PolygolView rule10PolygolView3 = mRule10PolygolViewParent3.findViewById(R.id.rule10_polygol);
        Rule10PolygolView rule10PolygolView4 = mRule10PolygolViewParent4.findViewById(R.id.rule10_polygol);
        Rule10PolygolView rule10PolygolView5 = mRule10PolygolViewParent5.findViewById(R.id.rule10_polygol);
        Rule10PolygolView rule10PolygolView6 = mRule10PolygolViewParent6.findViewById(R.id.rule10_polygol);
        // Frame N receives mCaseAnswers index N-1; getCorrectAnswerView later reads these values
        // back from the same views.
        rule10PolygolView1.setmCase(mCaseAnswers.get(0));
        rule10PolygolView2.setmCase(mCaseAnswers.get(1));
        rule10PolygolView3.setmCase(mCaseAnswers.get(2));
        rule10PolygolView4.setmCase(mCaseAnswers.get(3));
        rule10PolygolView5.setmCase(mCaseAnswers.get(4));
        rule10PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since startTime, a field from BaseFragment.
        Log.d("appdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        // Clears all six frames before selecting the clicked one, so at most one choice shows as
        // selected.
        mRule10PolygolViewParent1.setSelected(false);
        mRule10PolygolViewParent2.setSelected(false);
        mRule10PolygolViewParent3.setSelected(false);
        mRule10PolygolViewParent4.setSelected(false);
        mRule10PolygolViewParent5.setSelected(false);
        mRule10PolygolViewParent6.setSelected(false);
        v.setSelected(true);
        Rule10PolygolView polygolView = v.findViewById(R.id.rule10_polygol);
        // A pick is correct only when the clicked frame's case equals the hidden grid value;
        // isTrue is written before BaseFragment.onClick runs, so that call sees this click's
        // result.
        isTrue = polygolView.getmCase() == mCases.get(mRule10Adapter.getmMissingNumber());
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks frames 1 to 6 in order and returns the first whose case equals the hidden grid
        // value; onViewCreated places that value in exactly one frame.
        if (((Rule10PolygolView) mRule10PolygolViewParent1.findViewById(R.id.rule10_polygol)).getmCase() == mCases.get(mRule10Adapter.getmMissingNumber()))
            return mRule10PolygolViewParent1;
        if (((Rule10PolygolView) mRule10PolygolViewParent2.findViewById(R.id.rule10_polygol)).getmCase() == mCases.get(mRule10Adapter.getmMissingNumber()))
            return mRule10PolygolViewParent2;
        if (((Rule10PolygolView) mRule10PolygolViewParent3.findViewById(R.id.rule10_polygol)).getmCase() == mCases.get(mRule10Adapter.getmMissingNumber()))
            return mRule10PolygolViewParent3;
        if (((Rule10PolygolView) mRule10PolygolViewParent4.findViewById(R.id.rule10_polygol)).getmCase() == mCases.get(mRule10Adapter.getmMissingNumber()))
            return mRule10PolygolViewParent4;
        if (((Rule10PolygolView) mRule10PolygolViewParent5.findViewById(R.id.rule10_polygol)).getmCase() == mCases.get(mRule10Adapter.getmMissingNumber()))
            return mRule10PolygolViewParent5;
        if (((Rule10PolygolView) mRule10PolygolViewParent6.findViewById(R.id.rule10_polygol)).getmCase() == mCases.get(mRule10Adapter.getmMissingNumber()))
            return mRule10PolygolViewParent6;
        return null;
    }
}
