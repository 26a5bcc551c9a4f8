/*
 * Shared logic for multiple-choice number-sequence questions with four buttons, A to D. A subclass
 * fills sequences and mMissingNumber in its own onViewCreated, then calls onShowTheQuestion,
 * onGenerateAnswer and onShowAnswers in that order. Each button's text is later compared with
 * mMissingNumber, both to grade a tap and to find the correct button for the answer image. A tap
 * marks that button as the only selected one, sets isTrue, and then runs the base class's
 * selection and image-saving handling.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;

public class BaseRule12345 extends BaseFragment {
    /**
     * Number of terms in each generated sequence, including the hidden one.
     */
    protected static final int SEQUENCE_NUMBER = 6;

    protected TextView tvQuestion;
    protected TextView tvInput;

    protected LinearLayout linAnswers;
    protected int mMissingNumberPosition;
    /**
     * -10000 means no missing number has been chosen yet; onCheckResult skips grading while the
     * field holds it.
     */
    protected int mMissingNumber = -10000;
    protected List<String> mAnswers;
    protected ArrayList<String> sequences;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnswers = new ArrayList<>();
        // The lists are created here, so subclasses must call super.onViewCreated before adding
        // terms or answers.
        sequences = new ArrayList<>();
        tvQuestion = view.findViewById(R.id.tvQuestion);
        tvInput = view.findViewById(R.id.tvInput);
        linAnswers = view.findViewById(R.id.linAnswers);
        ((Button)linAnswers.findViewById(R.id.btnA)).setOnClickListener(this);
        ((Button)linAnswers.findViewById(R.id.btnB)).setOnClickListener(this);
        ((Button)linAnswers.findViewById(R.id.btnC)).setOnClickListener(this);
        ((Button)linAnswers.findViewById(R.id.btnD)).setOnClickListener(this);
    }

    protected void onShowTheQuestion(String input) {
        tvQuestion.setText(getActivity().getResources().getString(R.string.which_number_logically_follows));
        // Highlight the "?" placeholder in the sequence
        SpannableString spannableString = new SpannableString(input);
        // Position of the first "?" in the text; for "[10, 15, ?, 25]" it is 9, and both spans
        // cover only that character. The input must contain a "?" for the span range to be valid.
        int i = input.indexOf("?");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.red_color)),
                i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.text_size_30)),
                i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInput.setText(spannableString);
    }


    protected void onGenerateAnswer() {
        // Keeps drawing until four distinct wrong values exist. Each one is the missing number
        // shifted by a random offset, up or down, below a bound that is the missing number itself
        // when it exceeds 4 and 10 otherwise. For 50 the offsets run from -49 to 49, giving values
        // from 1 to 99; for 3 they run from -9 to 9.
        while (mAnswers.size() < 4) {
            /*
            1: positive
            0: negative
             */
            int sign = mRandom.nextInt(2) == 0 ? 1 : 0;
            final int randomValue;
            if (sign != 0) {
                randomValue = mRandom.nextInt(Math.abs(mMissingNumber > 4 ? mMissingNumber : 10));
            } else {
                randomValue = -mRandom.nextInt(Math.abs(mMissingNumber > 4 ? mMissingNumber : 10));
            }
            int fakeAnswerNumber = mMissingNumber + randomValue;
            // An offset of 0 would reproduce the correct answer, so it is dropped, and so are
            // duplicates; the list grows only with new wrong values.
            if (fakeAnswerNumber != mMissingNumber) {
                if (!mAnswers.contains("" + fakeAnswerNumber)) {
                    mAnswers.add("" + fakeAnswerNumber);
                }
            }
        }
        // Put the correct answer at a random position
        int fakeAnswerIndex = mRandom.nextInt(4);
        // Overwrites one of the four wrong values, so the list ends with exactly one correct
        // answer and three distinct wrong ones.
        mAnswers.set(fakeAnswerIndex, "" + mMissingNumber);
    }

    protected void onShowAnswers() {
        // Returns early if onGenerateAnswer has not run; otherwise it relies on the list holding
        // four entries.
        if (mAnswers == null || mAnswers.size() == 0) {
            return;
        }
        ((Button)linAnswers.findViewById(R.id.btnA)).setText(mAnswers.get(0) + "");
        ((Button)linAnswers.findViewById(R.id.btnB)).setText(mAnswers.get(1) + "");
        ((Button)linAnswers.findViewById(R.id.btnC)).setText(mAnswers.get(2) + "");
        ((Button)linAnswers.findViewById(R.id.btnD)).setText(mAnswers.get(3) + "");
    }

    @Override
    public void onClick(View v) {
        ((Button)linAnswers.findViewById(R.id.btnA)).setSelected(false);
        ((Button)linAnswers.findViewById(R.id.btnB)).setSelected(false);
        ((Button)linAnswers.findViewById(R.id.btnC)).setSelected(false);
        ((Button)linAnswers.findViewById(R.id.btnD)).setSelected(false);
        // Selection is cleared on all four buttons before the tapped one is marked, so at most one
        // button appears chosen.
        v.setSelected(true);

        onCheckResult(v);

        // Runs after the selection change, so the base handler sees v as selected and reports that
        // an answer is chosen.
        super.onClick(v);
    }

    protected void onCheckResult(View view) {
        if (mMissingNumber != -10000) {
            String value = ((Button)view).getText().toString();
            // Grades by comparing the button text with the number in decimal form; for example,
            // the text "20" matches mMissingNumber 20.
            if (value.equalsIgnoreCase(mMissingNumber + "")) {
                isTrue = true;
            } else {
                isTrue = false;
            }
        }
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the buttons in order from A to D and returns the one whose text equals the
        // missing number. onGenerateAnswer keeps the wrong values different from it, so at most
        // one button matches. Returns null before the answers are shown.
        if (((Button)linAnswers.findViewById(R.id.btnA)).getText().toString().equalsIgnoreCase(mMissingNumber + "")) {
            return ((Button)linAnswers.findViewById(R.id.btnA));
        } else if (((Button)linAnswers.findViewById(R.id.btnB)).getText().toString().equalsIgnoreCase(mMissingNumber + "")) {
            return ((Button)linAnswers.findViewById(R.id.btnB));
        } else if (((Button)linAnswers.findViewById(R.id.btnC)).getText().toString().equalsIgnoreCase(mMissingNumber + "")) {
            return ((Button)linAnswers.findViewById(R.id.btnC));
        } else if (((Button)linAnswers.findViewById(R.id.btnD)).getText().toString().equalsIgnoreCase(mMissingNumber + "")) {
            return ((Button)linAnswers.findViewById(R.id.btnD));
        }
        return null;
    }

}
