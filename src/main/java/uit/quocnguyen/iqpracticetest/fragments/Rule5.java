/*
 * Builds a six-term number question whose first two terms are random digits and whose later terms
 * are each the product of the two before. It hides one term behind "?", keeps its value in
 * mMissingNumber and passes the question text to the inherited display and answer methods.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

/*
 * s1, s2, then each term is the product of the two terms before it
 * */
public class Rule5 extends BaseRule12345 {


    public Rule5() {
        super();
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    private int mStartValue1, mStartValue2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both seeds fall in 1 to 9. For example, 2 and 3 give 2, 3, 6, 18, 108, 1944, and the
        // largest case, 9 and 9, ends at 43046721, which still fits in an int.
        mStartValue1 = mRandom.nextInt(9) + 1;
        mStartValue2 = mRandom.nextInt(9) + 1;

        mMissingNumberPosition = mRandom.nextInt(SEQUENCE_NUMBER);
        sequences.add("" + mStartValue1);
        sequences.add("" + mStartValue2);
        sequences.add("" + mStartValue1 * mStartValue2);
        // This line and the next two each parse the last two stored strings back to numbers and
        // append their product.
        sequences.add("" + Integer.valueOf(sequences.get(sequences.size() - 2)) * Integer.valueOf(sequences.get(sequences.size() - 1)));
        sequences.add("" + Integer.valueOf(sequences.get(sequences.size() - 2)) * Integer.valueOf(sequences.get(sequences.size() - 1)));
        sequences.add("" + Integer.valueOf(sequences.get(sequences.size() - 2)) * Integer.valueOf(sequences.get(sequences.size() - 1)));
        // The hidden term is read as a number before its slot is overwritten with "?", so the
        // answer is not lost by the masking.
        mMissingNumber = Integer.valueOf(sequences.get(mMissingNumberPosition));
        sequences.set(mMissingNumberPosition, "?");
        onShowTheQuestion(sequences.toString());
        onGenerateAnswer();
        onShowAnswers();
        Log.d("rulelog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

}
