/*
 * Sets up an easy multiple-choice question on top of BaseRule12345: it picks a row count for a
 * Rule12PolygolView, records the expected number and fills the inherited answer list with four
 * shuffled options. The fields mMissingNumber, mAnswers and mRandom come from the base class, and
 * onShowAnswers is called only after mAnswers is complete.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule12PolygolView;

public class Rule12 extends BaseRule12345 {
    private Rule12PolygolView mRule12PolygolView;

    public Rule12() {
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Local staging list; the shuffle below moves every option out of it into mAnswers.
        List<String> mRandomAnswers = new ArrayList<>();
        mRule12PolygolView = view.findViewById(R.id.rule12_polygol);
        // numberRows is in 3..6. The expected answer is numberRows * 6, and the distractors are
        // numberRows * 4 and numberRows * 5. Example: 4 rows gives 16, 20 and 24, with 24 expected.
        int numberRows = mRandom.nextInt(4) + 3;
        // Each branch lists the three multiples in rising order plus "Other"; mMissingNumber keeps
        // the expected value as an int, while the options stay strings.
        if (numberRows == 3) {
            mRandomAnswers.add("12");
            mRandomAnswers.add("15");
            mRandomAnswers.add("18");
            mRandomAnswers.add("Other");
            mMissingNumber = 18;
        } else if (numberRows == 4) {
            mRandomAnswers.add("16");
            mRandomAnswers.add("20");
            mRandomAnswers.add("24");
            mRandomAnswers.add("Other");
            mMissingNumber = 24;
        } else if (numberRows == 5) {
            mRandomAnswers.add("20");
            mRandomAnswers.add("25");
            mRandomAnswers.add("30");
            mRandomAnswers.add("Other");
            mMissingNumber = 30;
        } else {
            mRandomAnswers.add("24");
            mRandomAnswers.add("30");
            mRandomAnswers.add("36");
            mRandomAnswers.add("Other");
            mMissingNumber = 36;
        }
        // The view receives the same row count the options were built from.
        mRule12PolygolView.setmNumberRows(numberRows);

        // Moves a random remaining option into mAnswers until the staging list is empty, so the
        // four options appear in random order after anything mAnswers already holds.
        while (mRandomAnswers.size() > 0) {
            int index = mRandom.nextInt(mRandomAnswers.size());
            mAnswers.add(mRandomAnswers.get(index));
            mRandomAnswers.remove(index);
        }
        // Runs only after mAnswers holds all four options.
        onShowAnswers();
        Log.d("appdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule12, container, false);
    }
}
