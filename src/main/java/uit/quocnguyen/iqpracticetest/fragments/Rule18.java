/*
 * Builds a hardest-level letter puzzle: a 3-column grid of nine letters with one hidden position,
 * plus four answer buttons. mType chooses the grid: either nine consecutive alphabet letters in
 * shuffled order, or the fixed sequence Q W E R T Y U I O. onGenerateAnswer fills four answer
 * strings from a pool without the hidden letter, then puts the hidden letter in one random slot.
 * onCheckResult and getCorrectAnswerView compare button text with that letter, ignoring case.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule9Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

public class Rule18 extends BaseRule12345 {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule9Adapter mRule9Adapter;
    private List<String> mStrings;

    public Rule18() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARDEST;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule9, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rv);

        mStrings = new ArrayList<>();

        List<String> lettersRandom = new ArrayList<>();

        // mType is 0 or 1, and it also chooses onGenerateAnswer's letter pool.
        mType = mRandom.nextInt(2);

        String[] letters = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".split(" ");

        // Start index 0 to 16, so the nine-letter window numRandom..numRandom+8 ends at index 24
        // at most and stays inside the 26 letters. Example: 12 gives M through U.
        int numRandom = mRandom.nextInt(letters.length - 9);

        if (mType == 1) {
            for (int i = numRandom; i <= numRandom + 8; i++) {
                lettersRandom.add(letters[i]);
            }

            // Draws and removes a random letter until none remain, which shuffles the window with
            // no repeats.
            while (lettersRandom.size() > 0) {
                int i = mRandom.nextInt(lettersRandom.size());
                mStrings.add(lettersRandom.get(i));
                lettersRandom.remove(i);
            }
        } else {
            mStrings.add("Q");
            mStrings.add("W");
            mStrings.add("E");
            mStrings.add("R");
            mStrings.add("T");
            mStrings.add("Y");
            mStrings.add("U");
            mStrings.add("I");
            mStrings.add("O");
        }

        mRule9Adapter = new Rule9Adapter(getActivity(), mStrings, R.layout.rule8_number_item);

        // Hides one of the nine positions; -1 is passed for the second position.
        mRule9Adapter.setmMissingPosition1(mRandom.nextInt(9));
        mRule9Adapter.setmMissingPosition2(-1);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mRule9Adapter);

        // Answers are generated before onShowAnswers is called.
        onGenerateAnswer();
        onShowAnswers();

        Log.d("jdoe", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    protected void onGenerateAnswer() {
        // The type 1 pool is J to Z. The type 0 pool shares no letter with the fixed grid
        // sequence, so in that case the filter below never rejects a draw.
        String[] letters = mType == 1 ? "J K L M N O P Q R S T U V W X Y Z".split(" ") : "P A S D F G H J K L Z X C V B N M".split(" ");
        List<String> lettersRandom = new ArrayList<>(Arrays.asList(letters));

        // Each draw is removed from the pool, so distractors never repeat, and the hidden letter
        // is skipped. With 17 letters and at most one rejection, the loop needs at most five draws
        // to reach four answers.
        while (mAnswers.size() < 4) {
            int r = mRandom.nextInt(lettersRandom.size());
            String s = lettersRandom.get(r).trim();
            if (!s.equalsIgnoreCase(mStrings.get(mRule9Adapter.getmMissingPosition1()))) {
                mAnswers.add(s);
            }
            lettersRandom.remove(r);
        }

        // Overwrites one random slot with the hidden letter, so exactly one of the four entries
        // matches it.
        int r = mRandom.nextInt(4);
        mAnswers.set(r, mStrings.get(mRule9Adapter.getmMissingPosition1()));
    }

    @Override
    protected void onCheckResult(View view) {
        // A case-insensitive match of the tapped button's text against the hidden letter decides
        // isTrue.
        if (((Button)view).getText().toString().equalsIgnoreCase(mStrings.get(mRule9Adapter.getmMissingPosition1())))
            isTrue = true;
        else
            isTrue = false;
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks buttons A to D in order and returns the first whose text equals the hidden
        // letter, ignoring case, or null if none does.
        if (((Button)linAnswers.findViewById(R.id.btnA)).getText().toString().equalsIgnoreCase(mStrings.get(mRule9Adapter.getmMissingPosition1()))){
            return (Button)linAnswers.findViewById(R.id.btnA);
        }

        if (((Button)linAnswers.findViewById(R.id.btnB)).getText().toString().equalsIgnoreCase(mStrings.get(mRule9Adapter.getmMissingPosition1()))){
            return (Button)linAnswers.findViewById(R.id.btnB);
        }

        if (((Button)linAnswers.findViewById(R.id.btnC)).getText().toString().equalsIgnoreCase(mStrings.get(mRule9Adapter.getmMissingPosition1()))){
            return (Button)linAnswers.findViewById(R.id.btnC);
        }

        if (((Button)linAnswers.findViewById(R.id.btnD)).getText().toString().equalsIgnoreCase(mStrings.get(mRule9Adapter.getmMissingPosition1()))){
            return (Button)linAnswers.findViewById(R.id.btnD);
        }

        return null;
    }
}
