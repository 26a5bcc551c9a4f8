/*
 * Binds each ReviewResultItem to a grid cell that shows the saved question image, colored by
 * whether the answer was correct. Glide loads the thumbnails from files located through an
 * ImageSaver and scales them to a third of the screen in each direction. An incorrect item shows a
 * button that opens CheckCorrectAnswerDialog with the correct answer image. The adapter counts
 * these taps across all rows and asks the listener for a full-screen ad on every sixth. The share
 * icon hands the thumbnail view to the listener. The context is cast to Activity and to
 * AppCompatActivity, so it must be an AppCompatActivity.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uit.quocnguyen.iqpracticetest.MyApplication;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.activities.PracticeActivity;
import uit.quocnguyen.iqpracticetest.commons.ImageSaver;
import uit.quocnguyen.iqpracticetest.commons.ViewUtils;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultItem;
import uit.quocnguyen.iqpracticetest.dialogs.CheckCorrectAnswerDialog;
import uit.quocnguyen.iqpracticetest.interfaces.OnShareThisQuestionListener;

public class ReviewResultAdapter extends RecyclerView.Adapter<ReviewResultAdapter.ReviewResultViewHolder> {
    private List<ReviewResultItem> mReviewResultItems;
    private Context mContext;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;
    private MyApplication myApplication;
    /**
     * One ImageSaver serves every row: setFileName changes its target before each getFile, so
     * those two calls must stay together in onBindViewHolder.
     */
    private ImageSaver questionImageSaver;
    /**
     * These starting values are replaced in the constructor; because both are positive, the check
     * there always passes.
     */
    private int width = 180, height = 320;
    private OnShareThisQuestionListener onShareThisQuestionListener;
    /**
     * Shared by all rows, so taps on different cells add up toward the same ad request.
     */
    private int mClickCheckedCount = 0;


    public ReviewResultAdapter(MyApplication myApplication, List<ReviewResultItem> mReviewResultItems, Context mContext,
                               int mResourceId, OnShareThisQuestionListener onShareThisQuestionListener) {
        this.myApplication = myApplication;
        this.mReviewResultItems = mReviewResultItems;
        this.mContext = mContext;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.onShareThisQuestionListener = onShareThisQuestionListener;

        questionImageSaver = new ImageSaver(mContext);
        questionImageSaver.setDirectoryName(ImageSaver.QUESTION_DIRECTORY_NAME);


        // Example: a 1080 by 1920 display gives thumbnails of 360 by 640.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        if (height > 0 && width > 0) {
            height = displayMetrics.heightPixels / 3;
            width = displayMetrics.widthPixels / 3;
        }
    }

    @Override
    public ReviewResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(mResourceId, parent, false);
        return new ReviewResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ReviewResultViewHolder viewHolder, int position) {
        final ReviewResultItem reviewResultItem = mReviewResultItems.get(position);

        questionImageSaver.setFileName(reviewResultItem.question_url);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.override(width, height);
        Glide.with(mContext)
                .load(questionImageSaver.getFile())
                .apply(requestOptions)
                .into(viewHolder.ivQuestionThumb);

        // Both branches set the background and the bottom color, so a recycled cell never keeps
        // the previous row's colors.
        if (reviewResultItem.isCorrect) {
            viewHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.correct_answer_bg));
            viewHolder.linBottom.setBackgroundColor(mContext.getResources().getColor(R.color.correct_color));
        } else {
            viewHolder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.wrong_answer_bg));
            viewHolder.linBottom.setBackgroundColor(mContext.getResources().getColor(R.color.incorrect_color));
        }

        // Correct rows clear the button's listener, so a cell recycled from an incorrect row no
        // longer opens the dialog.
        if (reviewResultItem.isCorrect) {
            viewHolder.tvCorrectAnswer.setVisibility(View.GONE);
            viewHolder.tvCorrectAnswer.setOnClickListener(null);
            viewHolder.view1.setVisibility(View.VISIBLE);
            viewHolder.view2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view1.setVisibility(View.GONE);
            viewHolder.view2.setVisibility(View.GONE);
            viewHolder.tvCorrectAnswer.setVisibility(View.VISIBLE);
            viewHolder.tvCorrectAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckCorrectAnswerDialog checkCorrectAnswerDialog = new CheckCorrectAnswerDialog();
                    checkCorrectAnswerDialog.setCorrectAnswerUrl(reviewResultItem.correct_answer_url);
                    checkCorrectAnswerDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                    // Taps 1 to 5 raise the count from 0 to 5. Tap 6 finds 5, requests the ad
                    // after the dialog is shown and resets the count to 0, so taps 12, 18 and so
                    // on request ads again.
                    if (mClickCheckedCount >= 5) {
                        if (onShareThisQuestionListener != null) {
                            onShareThisQuestionListener.onShowFullScreenAds();
                        }
                        mClickCheckedCount = 0;
                    } else {
                        mClickCheckedCount++;
                    }
                }
            });
        }


        // The practice button is hidden for every row; its listener opens PracticeActivity with
        // the item's rule number under PracticeActivity.RULE_NUMBER.
        viewHolder.tvPractice.setVisibility(View.GONE);
        viewHolder.tvPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PracticeActivity.class);
                intent.putExtra(PracticeActivity.RULE_NUMBER, reviewResultItem.getRuleNumber());
                mContext.startActivity(intent);
            }
        });

        viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The thumbnail view, not the whole cell, goes to the listener, so only the
                // question image is captured.
                ViewUtils.onAddDelayTimeForClick(view);
                onShareThisQuestionListener.onShareThisQuestion(viewHolder.ivQuestionThumb);
            }

        });


    }

    @Override
    public int getItemCount() {
        return mReviewResultItems.size();
    }

    /**
     * Looks up a cell's views once when its layout is inflated, so binding reuses them.
     */
    class ReviewResultViewHolder extends RecyclerView.ViewHolder {
        ImageView ivQuestionThumb, ivShare;
        LinearLayout linBottom;
        TextView tvPractice, tvCorrectAnswer;
        View view1, view2;

        public ReviewResultViewHolder(View itemView) {
            super(itemView);
            ivQuestionThumb = itemView.findViewById(R.id.ivQuestionThumb);
            ivShare = itemView.findViewById(R.id.ivShare);
            tvCorrectAnswer = itemView.findViewById(R.id.tvCorrectAnswer);
            tvPractice = itemView.findViewById(R.id.tvPractice);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            linBottom = itemView.findViewById(R.id.linBottom);

        }
    }
}
