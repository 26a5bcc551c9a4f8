/*
 * Builds a matching puzzle with one question view and four answer views, all drawn with the same
 * randomly chosen type. A random list of 24 numbers goes to the question and to one randomly
 * chosen answer. Tapping an answer's container highlights it and sets isTrue by comparing that
 * answer's list with the question's, element by element. getCorrectAnswerView uses the same
 * comparison to find the container to reveal. The view fields are assigned only in onViewCreated,
 * so onClick and getCorrectAnswerView depend on it having run first.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule13PolygolView;

public class Rule13 extends BaseFragment implements View.OnClickListener {
    Rule13PolygolView mRule13PolygolViewQuestion;
    Rule13PolygolView mRule13PolygolViewAnswer1, mRule13PolygolViewAnswer2, mRule13PolygolViewAnswer3, mRule13PolygolViewAnswer4;

    public Rule13() {
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule13, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mType is 0 or 1. Giving the same value to all five views keeps the question and every
        // answer drawn in one style.
        mType = mRandom.nextInt(2);
        mRule13PolygolViewQuestion = view.findViewById(R.id.rule13_polygol_question);
        mRule13PolygolViewAnswer1 = view.findViewById(R.id.rule13_polygol_answer1);
        mRule13PolygolViewAnswer2 = view.findViewById(R.id.rule13_polygol_answer2);
        mRule13PolygolViewAnswer3 = view.findViewById(R.id.rule13_polygol_answer3);
        mRule13PolygolViewAnswer4 = view.findViewById(R.id.rule13_polygol_answer4);
        mRule13PolygolViewQuestion.setmType(mType);
        mRule13PolygolViewAnswer1.setmType(mType);
        mRule13PolygolViewAnswer2.setmType(mType);
        mRule13PolygolViewAnswer3.setmType(mType);
        mRule13PolygolViewAnswer4.setmType(mType);
        // Only the four answer views get this flag; the question view keeps whatever default the
        // view has.
        mRule13PolygolViewAnswer1.setAnswerPolygol(true);
        mRule13PolygolViewAnswer2.setAnswerPolygol(true);
        mRule13PolygolViewAnswer3.setAnswerPolygol(true);
        mRule13PolygolViewAnswer4.setAnswerPolygol(true);
        ((ViewGroup) mRule13PolygolViewAnswer1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule13PolygolViewAnswer2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule13PolygolViewAnswer3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule13PolygolViewAnswer4.getParent()).setOnClickListener(this);
        // Holds 4 × 6 = 24 values, each from 0 to 13 inclusive, because nextInt(14) excludes its
        // bound.
        List<Integer> mNumberBlockEachRowQuestion = new ArrayList();
        for (int i = 0; i < 4 * 6; i++) {
            mNumberBlockEachRowQuestion.add(mRandom.nextInt(14));
        }
        // Chooses which of the four answers is correct. That answer gets the question's own list
        // object, so its contents always equal the question's. The other three answers are given
        // no list here.
        switch (mRandom.nextInt(4)) {
            case 0: {
                mRule13PolygolViewAnswer1.setmNumberBlockEachRow(mNumberBlockEachRowQuestion);
                break;
            }
            case 1: {
                mRule13PolygolViewAnswer2.setmNumberBlockEachRow(mNumberBlockEachRowQuestion);
                break;
            }
            case 2: {
                mRule13PolygolViewAnswer3.setmNumberBlockEachRow(mNumberBlockEachRowQuestion);
                break;
            }
            case 3: {
                mRule13PolygolViewAnswer4.setmNumberBlockEachRow(mNumberBlockEachRowQuestion);
                break;
            }
        }
        // The question gets the same list as the chosen answer, so the comparisons in onClick and
        // getCorrectAnswerView match that answer.
        mRule13PolygolViewQuestion.setmNumberBlockEachRow(mNumberBlockEachRowQuestion);
        // Logs, under the tag "devtag", how many milliseconds have passed since the inherited
        // startTime.
        Log.d("devtag", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup) mRule13PolygolViewAnswer1.getParent()).setSelected(false);
        ((ViewGroup) mRule13PolygolViewAnswer2.getParent()).setSelected(false);
        ((ViewGroup) mRule13PolygolViewAnswer3.getParent()).setSelected(false);
        ((ViewGroup) mRule13PolygolViewAnswer4.getParent()).setSelected(false);
        // The listener is set on each answer's parent container, so view is that container. All
        // four are cleared first so that only the tapped one stays highlighted.
        view.setSelected(true);
        Rule13PolygolView clickedView;
        // Assumes each answer view is the first child of its container.
        clickedView = (Rule13PolygolView) ((ViewGroup) view).getChildAt(0);
        // Lists of different sizes count as wrong. Otherwise every position must match, and the
        // loop stops at the first difference.
        if (clickedView.getmNumberBlockEachRow().size() == mRule13PolygolViewQuestion.getmNumberBlockEachRow().size()) {
            isTrue = true;
            for (int i = 0; i < clickedView.getmNumberBlockEachRow().size(); i++) {
                if (clickedView.getmNumberBlockEachRow().get(i) != mRule13PolygolViewQuestion.getmNumberBlockEachRow().get(i)) {
                    isTrue = false;
                    break;
                }
            }
        } else {
            isTrue = false;
        }
        // isTrue is settled before control passes to BaseFragment.onClick.
        super.onClick(view);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks answers 1 to 4 in order and returns the container of the first match, the same
        // kind of view onClick receives. Returns null if no answer matches.
        if (isRule13PolygolViewIsCorrectAnswer(mRule13PolygolViewAnswer1))
            return (ViewGroup) mRule13PolygolViewAnswer1.getParent();
        if (isRule13PolygolViewIsCorrectAnswer(mRule13PolygolViewAnswer2))
            return (ViewGroup) mRule13PolygolViewAnswer2.getParent();
        if (isRule13PolygolViewIsCorrectAnswer(mRule13PolygolViewAnswer3))
            return (ViewGroup) mRule13PolygolViewAnswer3.getParent();
        if (isRule13PolygolViewIsCorrectAnswer(mRule13PolygolViewAnswer4))
            return (ViewGroup) mRule13PolygolViewAnswer4.getParent();
        return null;
    }

    /**
     * Runs the same test as onClick but leaves isTrue alone. It returns false on differing sizes,
     * and otherwise true only when every element matches.
     */
    private boolean isRule13PolygolViewIsCorrectAnswer(Rule13PolygolView rule13PolygolView) {
        boolean isCorrectAnswer = false;
        if (rule13PolygolView.getmNumberBlockEachRow().size() == mRule13PolygolViewQuestion.getmNumberBlockEachRow().size()) {
            isCorrectAnswer = true;
            for (int i = 0; i < rule13PolygolView.getmNumberBlockEachRow().size(); i++) {
                if (rule13PolygolView.getmNumberBlockEachRow().get(i) != mRule13PolygolViewQuestion.getmNumberBlockEachRow().get(i)) {
                    isCorrectAnswer = false;
                    break;
                }
            }
        }
        return isCorrectAnswer;
    }
}
