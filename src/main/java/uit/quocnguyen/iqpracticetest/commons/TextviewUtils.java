/*
 * Animates a TextView's text size with ValueAnimator and calls the listener's onFinish when the
 * animation is done. Each method sets the text when one is given and sets the size in sp on every
 * frame. When the animation ends, it fixes the final size and then calls onFinish. The count-down
 * variant repeats a grow animation COUNT extra times, shows the number left on each repeat, and
 * hides the view at the end. Exceptions thrown by onFinish inside the onAnimationEnd callbacks are
 * caught and dropped.
 */
package uit.quocnguyen.iqpracticetest.commons;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.interfaces.OnTextCountFinishListener;

public class TextviewUtils {

    /**
     * Shrinks the text from 40 sp to 20 sp over 500 ms, the opposite direction to onRunAnimation.
     */
    public static void onRunAnimationReserve(final TextView tv, String val, final OnTextCountFinishListener onTextCountFinishListener) {
        tv.setText(val);
        ValueAnimator animator = ValueAnimator.ofFloat(40f, 20f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float)animation.getAnimatedValue();
                tv.setTextSize(animatedValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // Setting 20 sp here makes the final size exact instead of depending on the
                    // last frame's value.
                    tv.setTextSize(20f);
                    onTextCountFinishListener.onFinish();
                    Log.d("nvquoc", "onAnimationEnd");
                } catch (Exception e) {

                }
            }
        });
        animator.start();
    }

    /**
     * Picks the start and end sizes from the column count, so fewer columns get larger text: for
     * example, 3 columns grow from 55 to 75 sp, and counts outside 2 to 6 use 20 to 40 sp. The
     * text is left unchanged when ipaContent is null.
     */
    public static void onRunIPAAnimation(final TextView tv, String ipaContent, int numberColumn, final OnTextCountFinishListener onTextCountFinishListener) {
        float startSize, endSize = 0;
        switch (numberColumn) {
            case 6:
                startSize = 15f;
                endSize = 25f;
                break;
            case 5:
                startSize = 22f;
                endSize = 38f;
                break;
            case 4:
                startSize = 30f;
                endSize = 45f;
                break;
            case 3:
                startSize = 55f;
                endSize = 75f;
                break;
            case 2:
                startSize = 80f;
                endSize = 100f;
                break;
            default:
                startSize = 20f;
                endSize = 40f;
        }
        // The anonymous listener can capture only effectively final locals, and endSize is
        // assigned more than once, so a final copy is made.
        final float finalEndSize = endSize;
        if (ipaContent != null) {
            tv.setText(ipaContent);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                tv.setTextSize(animatedValue);

            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {

                    tv.setTextSize(finalEndSize);
                    onTextCountFinishListener.onFinish();
                    Log.d("nvquoc", "onAnimationEnd");
                } catch (Exception e) {

                }
            }
        });
        animator.start();
    }

    /**
     * Grows the text from 10 sp up to the text_size_20 dimension over 500 ms.
     */
    public static void onRunAnimation(final TextView tv, String text, final OnTextCountFinishListener onTextCountFinishListener) {
        // getDimension gives pixels, and setTextSize takes sp, so the size is turned into sp.
        float endSize = tv.getResources().getDimension(R.dimen.text_size_20) / tv.getResources().getDisplayMetrics().scaledDensity;
        if (text != null) tv.setText(text);
        ValueAnimator animator = ValueAnimator.ofFloat(10f, endSize);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                tv.setTextSize(animatedValue);

            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    tv.setTextSize(endSize);
                    onTextCountFinishListener.onFinish();
                    Log.d("nvquoc", "onAnimationEnd");
                } catch (Exception e) {

                }
            }
        });
        animator.start();
    }

    /**
     * Each cycle grows the text from 70 sp to 120 sp in 700 ms, and setRepeatCount(COUNT) gives
     * COUNT + 1 cycles in all. The text shown before the first repeat is whatever the view already
     * holds.
     */
    public static void onRunAnimation(final TextView tv, final int COUNT, final OnTextCountFinishListener onTextCountFinishListener) {
        ValueAnimator animator = ValueAnimator.ofFloat(70f, 120f);
        animator.setDuration(700);
        animator.setRepeatCount(COUNT);
        // The view is made visible before starting, because the end of the count sets it to GONE.
        tv.setVisibility(View.VISIBLE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int count = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                tv.setTextSize(animatedValue);
                if (count == COUNT) {
                    if (animatedValue >= 120f) {
                        tv.clearAnimation();
                        try {
                            tv.setText("");
                            tv.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                        tv.setTextSize(20f);
                        onTextCountFinishListener.onFinish();
                        count = 0;
                        Log.d("nvquoc", "onAnimationUpdate");
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Counts the repeats that have fired; onAnimationEnd compares this count with COUNT,
            // so the end handling runs only after all COUNT repeats.
            int count = 0;

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                int scheduler = COUNT + 1;
                // With COUNT 3, scheduler is 4, so the three repeats show 3, 2 and 1.
                tv.setText((scheduler - (++count)) + "");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // If the animator is cancelled early, count stays below COUNT, so the view
                    // stays visible and onFinish is not called from here.
                    if (count >= COUNT) {
                        try {

                            tv.setText("");
                            tv.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                        // Resets the size from the last frame, near 120 sp, back to 20 sp.
                        tv.setTextSize(20f);
                        onTextCountFinishListener.onFinish();
                        Log.d("nvquoc", "onAnimationEnd");
                    }
                } catch (Exception e) {
                    count = 0;
                }
            }
        });
        animator.start();
    }
}
