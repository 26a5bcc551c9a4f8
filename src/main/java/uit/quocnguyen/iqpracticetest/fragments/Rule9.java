/*
 * Builds a 3x3 grid puzzle from the six orderings of the letters A, B and C, shuffled into random
 * cells, with two cells hidden. The player picks one of four buttons, each labelled with two
 * orderings joined by "&". Only the two hidden strings, in position-1-then-position-2 order, count
 * as correct. The adapter holds both hidden positions, and the answer, check and correct-view
 * methods each rebuild the expected label from mStrings and those positions. Both positions must
 * therefore be set before onGenerateAnswer runs.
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
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule9Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

public class Rule9 extends BaseRule12345 {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private List<String> mStrings;
    private Rule9Adapter mRule9Adapter;

    public Rule9() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rule9, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv);

        mStrings = new ArrayList<>();
        List<String> temp = new ArrayList<>();
        temp.add("ABC");
        temp.add("ACB");
        temp.add("BAC");
        temp.add("BCA");
        temp.add("CAB");
        temp.add("CBA");
        int k = 0;
        // Each pass takes a random remaining entry and removes it, so each of the six strings
        // lands in mStrings exactly once, in random order.
        while ((temp.size() > 0)) {
            k = mRandom.nextInt(temp.size());
            mStrings.add(temp.get(k));
            temp.remove(k);
        }

        mRule9Adapter = new Rule9Adapter(getActivity(), mStrings, R.layout.rule8_number_item);
        mRule9Adapter.setmMissingPosition1(mRandom.nextInt(6));
        // A draw equal to position 1 is skipped, and a draw of 0 is stored but keeps the loop
        // going, so the loop only ends on a nonzero index that differs from position 1.
        while (mRule9Adapter.getmMissingPosition2() == 0) {
            k = mRandom.nextInt(6);
            if (k != mRule9Adapter.getmMissingPosition1()) {
                mRule9Adapter.setmMissingPosition2(k);
            }
        }

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mRule9Adapter);

        onGenerateAnswer();
        onShowAnswers();

        Log.d("nvquoc", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Override phương thức này dùng để sinh đáp án cho câu uit.quocnguyen.iqpracticetest.models.Question
     */
    @Override
    protected void onGenerateAnswer() {
        // Each of the four non-hidden indices yields one wrong option that pairs its string with
        // one hidden string, in either order. Because that option contains a visible string and
        // all six strings differ, it can never equal the correct label.
        for (int i = 0; i < mStrings.size(); i++) {
            if (i != mRule9Adapter.getmMissingPosition1()
                    && i != mRule9Adapter.getmMissingPosition2()) {
                int j = mRandom.nextInt(4);
                switch (j) {
                    case 0:
                        mAnswers.add(mStrings.get(i)
                                + "&" + mStrings.get(mRule9Adapter.getmMissingPosition1()));
                        break;
                    case 1:
                        mAnswers.add(mStrings.get(i)
                                + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()));
                        break;
                    case 2:
                        mAnswers.add(mStrings.get(mRule9Adapter.getmMissingPosition1())
                                + "&" + mStrings.get(i));
                        break;
                    case 3:
                        mAnswers.add(mStrings.get(mRule9Adapter.getmMissingPosition2())
                                + "&" + mStrings.get(i));
                        break;
                }
            }
        }
        // With four entries added by the loop, an index in 0..3 overwrites one wrong option with
        // the correct label; for example, if the hidden cells hold BCA then CAB, that button reads
        // BCA&CAB.
        int k = mRandom.nextInt(4);
        mAnswers.set(k, mStrings.get(mRule9Adapter.getmMissingPosition1())
                + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()));
    }

    /**
     * Override phương thức này để kiểm tra đáp án (đưa ra kết quả xem đáp án đúng hay sai)
     */
    @Override
    protected void onCheckResult(View view) {
        // Compares case-insensitively against the label built the same way as in onGenerateAnswer,
        // with position 1 first.
        Button btn = (Button) view;
        if (btn.getText().toString().equalsIgnoreCase(
                mStrings.get(mRule9Adapter.getmMissingPosition1()) + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()))) {
            isTrue = true;
        } else {
            isTrue = false;
        }
    }

    /**
     * override phương thức này để trả về View đáp án đúng nhất
     */
    @Override
    public View getCorrectAnswerView() {
        // Checks buttons A to D in order and returns the first whose text equals the correct
        // label, or null if none matches.
        if (((Button) linAnswers.findViewById(R.id.btnA)).getText().toString().equalsIgnoreCase(
                mStrings.get(mRule9Adapter.getmMissingPosition1()) + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()))
                ) {
            return linAnswers.findViewById(R.id.btnA);
        } else if (((Button) linAnswers.findViewById(R.id.btnB)).getText().toString().equalsIgnoreCase(
                mStrings.get(mRule9Adapter.getmMissingPosition1()) + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()))
                ) {
            return linAnswers.findViewById(R.id.btnB);
        } else if (((Button) linAnswers.findViewById(R.id.btnC)).getText().toString().equalsIgnoreCase(
                mStrings.get(mRule9Adapter.getmMissingPosition1()) + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()))
                ) {
            return linAnswers.findViewById(R.id.btnC);
        } else if (((Button) linAnswers.findViewById(R.id.btnD)).getText().toString().equalsIgnoreCase(
                mStrings.get(mRule9Adapter.getmMissingPosition1()) + "&" + mStrings.get(mRule9Adapter.getmMissingPosition2()))
                ) {
            return linAnswers.findViewById(R.id.btnD);
        } else {
            return null;
        }
    }
}
