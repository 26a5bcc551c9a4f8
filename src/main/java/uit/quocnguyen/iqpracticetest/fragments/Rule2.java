/*
 * Generates a number-sequence question. Two random starts below 500 are extended by one of four
 * two-term recurrences, adding six terms in all to sequences. One term is then replaced by "?",
 * and its value goes into mMissingNumber before the base class builds and shows the answers. Terms
 * are stored as strings and parsed back whenever a later term needs the previous two.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

public class Rule2 extends BaseRule12345{

    /**
     * Recurrence kinds chosen by mType; the final else branch handles DECREASE_INCREASE, because
     * mType is drawn from 0 to 3.
     */
    private static final int INCREASE = 0;
    private static final int AVERAGE = 1;
    private static final int INCREASE_DECREASE = 2;
    private static final int DECREASE_INCREASE = 3;

    private int mStartValue1;
    private int mStartValue2;

    public Rule2(){
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = mRandom.nextInt(4);
        // Starts range from 0 to 499, so every term stays far inside int range; the largest comes
        // from INCREASE with both starts at 499 and is 3992.
        mStartValue1 = mRandom.nextInt(500);
        mStartValue2 = mRandom.nextInt(500);

        // Position of the hidden term, drawn below SEQUENCE_NUMBER.
        mMissingNumberPosition = mRandom.nextInt(SEQUENCE_NUMBER);

        sequences.add("" + mStartValue1);
        sequences.add("" + mStartValue2);
        // Each new term is the sum of the last two entries, so starts 3 and 5 give 3, 5, 8, 13,
        // 21, 34.
        if (mType == INCREASE){
            sequences.add("" + (mStartValue1 + mStartValue2));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    + Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    + Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    + Integer.valueOf(sequences.get(sequences.size() - 1))));
        }else if(mType == AVERAGE){
            // Each next term is twice the last minus the one before it, so each term is the
            // average of its neighbours and the series steps by b - a. Starts 3 and 5 give 3, 5,
            // 7, 9, 11, 13; a larger first start makes the series fall, and it can go negative.
            sequences.add("" + (-mStartValue1 + 2 * mStartValue2));
            sequences.add("" + (-Integer.valueOf(sequences.get(sequences.size() - 2))
                    + 2 * Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (-Integer.valueOf(sequences.get(sequences.size() - 2))
                    + 2 * Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (-Integer.valueOf(sequences.get(sequences.size() - 2))
                    + 2 * Integer.valueOf(sequences.get(sequences.size() - 1))));
        }else if(mType == INCREASE_DECREASE){
            // Alternates a sum and a difference of the last two entries, so starts 3 and 5 give 3,
            // 5, 8, -3, 5, -8.
            sequences.add("" + (mStartValue1 + mStartValue2));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    - Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    + Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    - Integer.valueOf(sequences.get(sequences.size() - 1))));
        }else{
            // Alternates a difference and a sum, difference first, so starts 3 and 5 give 3, 5,
            // -2, 3, -5, -2.
            sequences.add("" + (mStartValue1 - mStartValue2));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    + Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    - Integer.valueOf(sequences.get(sequences.size() - 1))));
            sequences.add("" + (Integer.valueOf(sequences.get(sequences.size() - 2))
                    + Integer.valueOf(sequences.get(sequences.size() - 1))));
        }

        // The hidden value is parsed before its entry becomes "?", because parsing "?" would throw
        // NumberFormatException.
        mMissingNumber = Integer.valueOf(sequences.get(mMissingNumberPosition));
        sequences.set(mMissingNumberPosition, "?");

        // The question text is the sequence's string form with "?" in place, and the answers are
        // generated only after mMissingNumber has been set.
        onShowTheQuestion(sequences.toString());
        onGenerateAnswer();
        onShowAnswers();

        Log.d("nvquoc", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }
}
