/*
 * Generates a number-sequence question whose terms are start × (start + i) when increasing or
 * start × (start − i) when decreasing, and hides one term as "?". The base class supplies
 * sequences, SEQUENCE_NUMBER, mType and the missing-number fields. The inherited onGenerateAnswer
 * and onShowAnswers are called only after mMissingNumber and the question have been set.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

public class Rule3 extends BaseRule12345 {
    private static final int INCREASE = 0, DECREASE = 1;
    private int mStartValue;

    {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // generate the question
        mType = mRandom.nextInt(2);//0 increase, 1 decrease
        if (mType == INCREASE) {
            // Increasing sequences start from 1 to 10. With start 3, the terms are 9, 12, 15 and
            // so on.
            mStartValue = mRandom.nextInt(10) + 1;
        } else {
            // Decreasing sequences start from 7 to 16. With start 7, the terms are 49, 42, 35 and
            // so on.
            mStartValue = 1 + mRandom.nextInt(10) + 6;
        }
        mMissingNumberPosition = mRandom.nextInt(SEQUENCE_NUMBER);

        for (int i = 0; i < SEQUENCE_NUMBER; i++) {
            // The hidden term is still computed with the same formula and kept in mMissingNumber,
            // while "?" takes its place in sequences.
            if (i == mMissingNumberPosition) {
                if (mType == INCREASE)
                    mMissingNumber = mStartValue * (mStartValue + i);
                else
                    mMissingNumber = mStartValue * (mStartValue - i);
                sequences.add("?");
            } else {
                if (mType == INCREASE)
                    sequences.add("" + mStartValue * (mStartValue + i));
                else
                    sequences.add("" + mStartValue * (mStartValue - i));
            }

        }

        onShowTheQuestion(sequences.toString());

        // generate answers
        onGenerateAnswer();

        onShowAnswers();

        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }
}
