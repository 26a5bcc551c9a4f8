/*
 * Shared base for question screens. When the view is created it sets up a Random, two ImageSavers
 * for question and answer images, and a start timestamp, then it handles answer taps. On each
 * click it records whether the tapped view is selected and reports that to an optional
 * OnCheckSelectedAnswerListener. It then saves two images in sequence: a capture of the host
 * activity's root view as the question, then the subclass's correct-answer view as the answer,
 * storing the resulting file names in questionFileName and answerFileName. Subclasses supply
 * getCorrectAnswerView, and the host must be MainActivity because the handler casts to it.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Random;

import uit.quocnguyen.iqpracticetest.MainActivity;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.commons.ImageSaver;
import uit.quocnguyen.iqpracticetest.commons.ImageUtils;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultDatabase;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultItem;
import uit.quocnguyen.iqpracticetest.interfaces.OnCheckSelectedAnswerListener;
import uit.quocnguyen.iqpracticetest.interfaces.OnGetCorrectAnswerViewListener;
import uit.quocnguyen.iqpracticetest.interfaces.OnSaveAnswerListener;
import uit.quocnguyen.iqpracticetest.interfaces.OnSaveQuestionListener;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, OnGetCorrectAnswerViewListener {

    /**
     * Created in onViewCreated, so subclasses can use it only after calling super.onViewCreated.
     */
    protected Random mRandom;
    /**
     * Taken at the end of the base view setup; subclasses subtract it from a later time to measure
     * how long building the question took.
     */
    protected long startTime;

    protected int mType = 0;  // increase or decrease

    /**
     * Mirrors the selected state of the last tapped view, which subclasses set before delegating
     * to this handler.
     */
    public boolean isSelectedTheAnswer = false;
    /**
     * Set by subclasses when they compare the tapped answer with the correct one; this class never
     * writes it.
     */
    public boolean isTrue;

    private OnCheckSelectedAnswerListener onCheckSelectedAnswerListener;


    public void setOnCheckSelectedAnswerListener(OnCheckSelectedAnswerListener onCheckSelectedAnswerListener) {
        this.onCheckSelectedAnswerListener = onCheckSelectedAnswerListener;
    }

    /**
     * Filled asynchronously by the save callbacks in onClick and null until the first question
     * save completes.
     */
    public String questionFileName;
    public String answerFileName;

    protected ImageSaver mQuestionImageSaver;
    protected ImageSaver mAnswerImageSaver;

    /**
     * Subclasses replace this default in their constructors, as Rule1 does with NORMAL.
     */
    public DIFFICULTY_LEVEL mDifficultyLevel = DIFFICULTY_LEVEL.EASY;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRandom = new Random();
        mQuestionImageSaver = new ImageSaver(getActivity());
        mQuestionImageSaver.setDirectoryName(ImageSaver.QUESTION_DIRECTORY_NAME);
        mAnswerImageSaver = new ImageSaver(getActivity());
        mAnswerImageSaver.setDirectoryName(ImageSaver.ANSWER_DIRECTORY_NAME);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.isSelected()) {
                isSelectedTheAnswer = true;

            } else {
                isSelectedTheAnswer = false;
            }
            if (onCheckSelectedAnswerListener != null) {
                onCheckSelectedAnswerListener.onSelected(isSelectedTheAnswer);
            }

            // The cast needs the host to be MainActivity; both the current question and the root
            // layout come from it.
            final MainActivity mainActivity = (MainActivity) getActivity();
            final View correctAnswerView = getCorrectAnswerView();
            final View rootView = mainActivity.getLinRoot().getRootView();
            if (correctAnswerView==null || rootView==null) {
                Log.d("aaaaa","null:" +getClass().getSimpleName());
            }
            // Save the question screenshot first, then the correct answer view
            ImageUtils.saveQuestion(mainActivity.getCurrentQuestion(),
                    rootView,
                    mQuestionImageSaver,
                    new OnSaveQuestionListener() {
                        @Override
                        public void onSavedQuestion(String fileName) {
                            // Each completed save overwrites the previous name, so after several
                            // taps these fields hold the most recent capture.
                            questionFileName = fileName;
                            ImageUtils.saveAnswer(mainActivity.getCurrentQuestion(),
                                    correctAnswerView,
                                    mAnswerImageSaver,
                                    new OnSaveAnswerListener() {
                                        @Override
                                        public void onSavedAnswer(String fileName) {
                                            answerFileName = fileName;
                                        }
                                    });

                        }
                    });
        } catch (Exception ex) {

        }
    }

    private ReviewResultItem getReviewResultItem(int position) {
        try {
            return ReviewResultDatabase.getInstance(getActivity()).getReviewResultItemDao().getReviewResultItemByPositionQuestion(position);
        } catch (Exception ex) {
            return null;
        }
    }
}
