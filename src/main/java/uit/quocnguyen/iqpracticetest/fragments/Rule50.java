/*
 * Runs a picture question with one question cell and four answer cells, each wrapping a polygon
 * view that draws a numbered case. The question cell shows case 4, and the answer cells receive
 * cases 0 to 3 in random order, so exactly one cell holds case 0. A tap on an answer cell moves
 * the selection to it, sets isTrue when that cell shows case 0 and then hands over to the base
 * click handling. getCorrectAnswerView finds the same cell by searching for case 0.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ritesh.ratiolayout.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule50PolygolView;

public class Rule50 extends BaseFragment implements View.OnClickListener {

    /*
     * The question shows case 4; among the answers, case 0 is the correct one.
     * */
    public Rule50() {
        super();
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule50, container, false);
    }

    /**
     * These are the clickable containers of the polygon views; they, not the polygon views, get
     * selected and returned as the correct answer.
     */
    private RatioFrameLayout mRule50PolygolViewParent1, mRule50PolygolViewParent2, mRule50PolygolViewParent3,
            mRule50PolygolViewParent4, mRule50PolygolViewParentQuestion;
    private List<Integer> mCaseAnswer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each cell is reached through its polygon view's parent, so the cast holds only while the
        // layout wraps rule50_polygol directly in a RatioFrameLayout.
        mRule50PolygolViewParent1 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule50_polygol).getParent();
        mRule50PolygolViewParent2 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule50_polygol).getParent();
        mRule50PolygolViewParent3 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule50_polygol).getParent();
        mRule50PolygolViewParent4 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule50_polygol).getParent();
        mRule50PolygolViewParentQuestion = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_question).findViewById(R.id.rule50_polygol).getParent();

        // Only the four answer cells take clicks; the question cell gets no listener.
        mRule50PolygolViewParent1.setOnClickListener(this);
        mRule50PolygolViewParent2.setOnClickListener(this);
        mRule50PolygolViewParent3.setOnClickListener(this);
        mRule50PolygolViewParent4.setOnClickListener(this);

        Rule50PolygolView p1 = mRule50PolygolViewParent1.findViewById(R.id.rule50_polygol);
        Rule50PolygolView p2 = mRule50PolygolViewParent2.findViewById(R.id.rule50_polygol);
        Rule50PolygolView p3 = mRule50PolygolViewParent3.findViewById(R.id.rule50_polygol);
        Rule50PolygolView p4 = mRule50PolygolViewParent4.findViewById(R.id.rule50_polygol);
        Rule50PolygolView pq = mRule50PolygolViewParentQuestion.findViewById(R.id.rule50_polygol);
        pq.setmCase(4);
        mCaseAnswer = new ArrayList<>();
        List<Integer> cases = new ArrayList<>();
        cases.add(0);
        cases.add(1);
        cases.add(2);
        cases.add(3);
        // Draws a random remaining case and removes it, giving a shuffle of 0 to 3 with no
        // repeats. For example, drawing index 2 from [0, 1, 2, 3] adds 2 and leaves [0, 1, 3].
        while (mCaseAnswer.size() < 4) {
            int index = mRandom.nextInt(cases.size());
            mCaseAnswer.add(cases.get(index));
            cases.remove(index);
        }
        p1.setmCase(mCaseAnswer.get(0));
        p2.setmCase(mCaseAnswer.get(1));
        p3.setmCase(mCaseAnswer.get(2));
        p4.setmCase(mCaseAnswer.get(3));
        Log.d("rulelog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        // All four cells are cleared first so only the tapped one stays selected.
        mRule50PolygolViewParent1.setSelected(false);
        mRule50PolygolViewParent2.setSelected(false);
        mRule50PolygolViewParent3.setSelected(false);
        mRule50PolygolViewParent4.setSelected(false);
        v.setSelected(true);
        // v is an answer container, so the case is read from the polygon view inside it; isTrue is
        // set before super.onClick runs.
        isTrue = ((Rule50PolygolView) v.findViewById(R.id.rule50_polygol)).getmCase() == 0;
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the cells in order and returns the one holding case 0. After the shuffle exactly
        // one matches, so null arises only if the cases were changed afterwards.
        if (((Rule50PolygolView) mRule50PolygolViewParent1.findViewById(R.id.rule50_polygol)).getmCase() == 0) {
            return mRule50PolygolViewParent1;
        }
        if (((Rule50PolygolView) mRule50PolygolViewParent2.findViewById(R.id.rule50_polygol)).getmCase() == 0) {
            return mRule50PolygolViewParent2;
        }
        if (((Rule50PolygolView) mRule50PolygolViewParent3.findViewById(R.id.rule50_polygol)).getmCase() == 0) {
            return mRule50PolygolViewParent3;
        }
        if (((Rule50PolygolView) mRule50PolygolViewParent4.findViewById(R.id.rule50_polygol)).getmCase() == 0) {
            return mRule50PolygolViewParent4;
        }
        return null;
    }
}
