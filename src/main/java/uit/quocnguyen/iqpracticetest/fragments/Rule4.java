package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

/**
 * Dạng câu hỏi dãy nhị phân:
 * 2 dãy đầu mSequences1 và mSequences2 gồm 6 chữ số 0 hoặc 1 ngẫu nhiên,
 * mỗi dãy tiếp theo được tính từng chữ số từ 2 dãy đứng trước nó.
 * mType == OR: 2 chữ số khác nhau thì là 1, giống nhau thì là 0.
 * mType == AND: 2 chữ số giống nhau thì là 1, khác nhau thì là 0.
 * Một dãy bị ẩn đi, người chơi phải tìm nó trong 4 đáp án.
 */
public class Rule4 extends BaseRule12345 {
    private ArrayList<Integer> mSequences1;
    private ArrayList<Integer> mSequences2;
    private ArrayList<Integer> mSequences3;
    private ArrayList<Integer> mSequences4;
    private ArrayList<Integer> mSequences5;
    private ArrayList<Integer> mSequences6;
    /**
     * With OR, a digit is 1 where the two previous sequences differ. With AND, it is 1 where they
     * agree. Both branches build the four derived sequences the same way.
     */
    private static final int OR = 0;
    private static final int AND = 1;
    private Random mRandom;
    private String mMissingAnswer;

    public Rule4() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRandom = new Random();
        mSequences1 = new ArrayList<>();
        mSequences2 = new ArrayList<>();
        mSequences3 = new ArrayList<>();
        mSequences4 = new ArrayList<>();
        mSequences5 = new ArrayList<>();
        mSequences6 = new ArrayList<>();
        // Picks the rule (0 or 1) and which of the six sequences, 0 to 5, is hidden.
        mType = mRandom.nextInt(2);
        mMissingNumberPosition = mRandom.nextInt(SEQUENCE_NUMBER);
        // lấy 6 chữ số ngẫu nhiên cho mảng mSequences1 và mSequences2 với mỗi chữ số là 0 hoặc 1
        for (int i = 0; i < 6; i++) {
            mSequences1.add(mRandom.nextInt(2));
        }

        for (int i = 0; i < 6; i++) {
            mSequences2.add(mRandom.nextInt(2));
        }

        // khác nhau thì là 1, giống nhau thì là 0
        if (mType == OR) {

            // Each sequence uses the two directly before it: 3 from 1 and 2, 4 from 2 and 3, and
            // so on. Example with OR: digits 1 and 0 give 1, while 1 and 1 give 0.
            for (int i = 0; i < 6; i++) {
                if (mSequences1.get(i) == mSequences2.get(i)) {
                    mSequences3.add(0);
                } else {
                    mSequences3.add(1);
                }
            }

            // tiếp tục lặp với mảng 3 và 2 với logic lần 2
            for (int i = 0; i < 6; i++) {
                if (mSequences2.get(i) == mSequences3.get(i)) {
                    mSequences4.add(0);
                } else {
                    mSequences4.add(1);
                }
            }


            // tiếp tục lặp với mảng 3 và 4 với logic lần 3
            for (int i = 0; i < 6; i++) {
                if (mSequences3.get(i) == mSequences4.get(i)) {
                    mSequences5.add(0);
                } else {
                    mSequences5.add(1);
                }
            }

            // tiếp tục lặp với mảng 4 và 5 với logic lần 4
            for (int i = 0; i < 6; i++) {
                if (mSequences4.get(i) == mSequences5.get(i)) {
                    mSequences6.add(0);
                } else {
                    mSequences6.add(1);
                }
            }

        }
        // giống nhau thì là 1, khác nhau thì là 0
        else {

            for (int i = 0; i < 6; i++) {
                if (mSequences1.get(i) == mSequences2.get(i)) {
                    mSequences3.add(1);
                } else {
                    mSequences3.add(0);
                }
            }


            // tiếp tục lặp với mảng 3 và 2 với logic lần 2
            for (int i = 0; i < 6; i++) {
                if (mSequences2.get(i) == mSequences3.get(i)) {
                    mSequences4.add(1);
                } else {
                    mSequences4.add(0);
                }
            }


            // tiếp tục lặp với mảng 3 và 4 với logic lần 3
            for (int i = 0; i < 6; i++) {
                if (mSequences3.get(i) == mSequences4.get(i)) {
                    mSequences5.add(1);
                } else {
                    mSequences5.add(0);
                }
            }

            // tiếp tục lặp với mảng 4 và 5 với logic lần 4
            for (int i = 0; i < 6; i++) {
                if (mSequences4.get(i) == mSequences5.get(i)) {
                    mSequences6.add(1);
                } else {
                    mSequences6.add(0);
                }
            }

        }

        // List.toString gives "[1, 0, 1, 1, 0, 0]", and dropping the commas gives "[1 0 1 1 0 0]".
        // The answers below are formatted the same way, so the text comparisons line up.
        sequences.add(mSequences1.toString().replaceAll(",", ""));
        sequences.add(mSequences2.toString().replaceAll(",", ""));
        sequences.add(mSequences3.toString().replaceAll(",", ""));
        sequences.add(mSequences4.toString().replaceAll(",", ""));
        sequences.add(mSequences5.toString().replaceAll(",", ""));
        sequences.add(mSequences6.toString().replaceAll(",", ""));

        // The true text is kept before its slot is replaced with "?".
        mMissingAnswer = sequences.get(mMissingNumberPosition).trim();
        sequences.set(mMissingNumberPosition, "?");
        String stringOfSequences = "";
        for (int i = 0; i < sequences.size(); i++) {
            stringOfSequences += sequences.get(i) + "\n";
        }
        onShowTheQuestion(stringOfSequences);

        // A random candidate equal to the hidden sequence is rejected, so no distractor matches
        // it.
        while (mAnswers.size() < 4) {
            List<Integer> res = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                res.add(mRandom.nextInt(2));
            }
            String answer = res.toString().replaceAll(",", "");
            if (!mMissingAnswer.equalsIgnoreCase(answer)) {
                mAnswers.add(answer);
            }
        }

        // One of the four slots is overwritten with the hidden sequence, so exactly one button is
        // correct.
        mAnswers.set(mRandom.nextInt(4), mMissingAnswer);
        onShowAnswers();
        Log.d("appdev", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }


    /**
     * Compares the tapped button's text with the hidden sequence, ignoring case.
     */
    @Override
    public void onClick(View v) {
        // kiểm tra xem đáp án có đúng với dãy bị ẩn đi không
        if (((Button) v).getText().toString().equalsIgnoreCase(mMissingAnswer.trim())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Returns the first of buttons A to D whose text is the hidden sequence, or null.
        if (((Button) linAnswers.findViewById(R.id.btnA)).getText().toString().equalsIgnoreCase(mMissingAnswer.trim())) {
            return linAnswers.findViewById(R.id.btnA);
        } else if (((Button) linAnswers.findViewById(R.id.btnB)).getText().toString().equalsIgnoreCase(mMissingAnswer.trim())) {
            return linAnswers.findViewById(R.id.btnB);
        } else if (((Button) linAnswers.findViewById(R.id.btnC)).getText().toString().equalsIgnoreCase(mMissingAnswer.trim())) {
            return linAnswers.findViewById(R.id.btnC);
        } else if (((Button) linAnswers.findViewById(R.id.btnD)).getText().toString().equalsIgnoreCase(mMissingAnswer.trim())) {
            return linAnswers.findViewById(R.id.btnD);
        }
        return null;
    }
}
