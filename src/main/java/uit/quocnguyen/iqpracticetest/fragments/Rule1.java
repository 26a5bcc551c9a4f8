/*
 * Generates an arithmetic sequence question: six terms, rising or falling by a fixed step, with
 * one term hidden. After the base setup it picks the step, the direction, the start value and the
 * hidden position, then builds the sequence text. It then shows the question and the four choices
 * through the base class helpers, in that order.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

public class Rule1 extends BaseRule12345 {
    private static final int INCREASE = 0;
    private static final int DECREASE = 1;

    private int mStartValue;
    private int mFactorX;

    public Rule1() {
        // Marks this question type as NORMAL difficulty instead of the base EASY default.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The step ranges from 1 to 100.
        mFactorX = mRandom.nextInt(100) + 1;
        mType = mRandom.nextInt(2);
        if (mType == INCREASE) {
            mStartValue = mRandom.nextInt(1000);
        } else {
            // For a falling sequence the start is raised by six steps, so the last term, the start
            // minus five steps, stays at least one step above zero.
            mStartValue = mRandom.nextInt(1000) + mFactorX * SEQUENCE_NUMBER;
        }
        mMissingNumberPosition = mRandom.nextInt(SEQUENCE_NUMBER);
        // Example: start 10, step 5, rising, hidden position 2 gives [10, 15, ?, 25, 30, 35] with
        // mMissingNumber 20.
        for (int i = 0; i < SEQUENCE_NUMBER; i++) {
            if (i == mMissingNumberPosition) {
                if (mType == INCREASE) {
                    mMissingNumber = (mStartValue + mFactorX * i);
                } else {
                    mMissingNumber = (mStartValue - mFactorX * i);
                }
                sequences.add("?");
            } else {
                if (mType == INCREASE) {
                    sequences.add("" + (mStartValue + mFactorX * i));
                } else {
                    sequences.add("" + (mStartValue - mFactorX * i));
                }
            }
        }
        // The list's toString produces the bracketed, comma-separated text that onShowTheQuestion
        // searches for the "?".
        onShowTheQuestion(sequences.toString());

        onGenerateAnswer();

        onShowAnswers();

        // Logs the time from the base class's start timestamp to this point, which covers building
        // and showing the question.
        long endTime = System.currentTimeMillis();
        Log.d("nvquoc", getClass().getSimpleName() + ":" + (endTime - startTime));
    }
}
