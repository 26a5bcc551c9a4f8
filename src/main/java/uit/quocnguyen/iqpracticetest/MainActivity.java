/*
 * Runs one timed practice test: a worker thread picks a random, filtered set of question
 * fragments, orders them easy, normal, then hard, and hands them to a ViewPager on the UI thread.
 * That same UI step starts the countdown and clears review rows and images left by an earlier
 * test. The page listener turns the Next label into a Submit label on the last page, and onClick
 * routes the Next, Back, Result and Exit taps. A submit, or the countdown reaching zero, counts
 * each fragment's isTrue flag, replaces the stored review rows, may show a Unity Ads interstitial,
 * and opens ResultActivity before finishing. The interstitial is loaded only after BaseActivity
 * reports initialization complete, and the load callbacks set the flag that every show call
 * checks.
 */
package uit.quocnguyen.iqpracticetest;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import uit.quocnguyen.iqpracticetest.activities.BaseActivity;
import uit.quocnguyen.iqpracticetest.activities.ResultActivity;
import uit.quocnguyen.iqpracticetest.commons.Constant;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.commons.ImageSaver;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.commons.TimeUtils;
import uit.quocnguyen.iqpracticetest.commons.ViewUtils;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultDatabase;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultItem;
import uit.quocnguyen.iqpracticetest.dialogs.ConfirmShowFinishDialog;
import uit.quocnguyen.iqpracticetest.dialogs.ConfirmToExitDialog;
import uit.quocnguyen.iqpracticetest.fragments.BaseFragment;
import uit.quocnguyen.iqpracticetest.fragments.Rule1;
import uit.quocnguyen.iqpracticetest.fragments.Rule10;
import uit.quocnguyen.iqpracticetest.fragments.Rule11;
import uit.quocnguyen.iqpracticetest.fragments.Rule12;
import uit.quocnguyen.iqpracticetest.fragments.Rule13;
import uit.quocnguyen.iqpracticetest.fragments.Rule14;
import uit.quocnguyen.iqpracticetest.fragments.Rule15;
import uit.quocnguyen.iqpracticetest.fragments.Rule16;
import uit.quocnguyen.iqpracticetest.fragments.Rule17;
import uit.quocnguyen.iqpracticetest.fragments.Rule18;
import uit.quocnguyen.iqpracticetest.fragments.Rule19;
import uit.quocnguyen.iqpracticetest.fragments.Rule2;
import uit.quocnguyen.iqpracticetest.fragments.Rule20;
import uit.quocnguyen.iqpracticetest.fragments.Rule21;
import uit.quocnguyen.iqpracticetest.fragments.Rule22;
import uit.quocnguyen.iqpracticetest.fragments.Rule23;
import uit.quocnguyen.iqpracticetest.fragments.Rule24;
import uit.quocnguyen.iqpracticetest.fragments.Rule25;
import uit.quocnguyen.iqpracticetest.fragments.Rule26;
import uit.quocnguyen.iqpracticetest.fragments.Rule27;
import uit.quocnguyen.iqpracticetest.fragments.Rule28;
import uit.quocnguyen.iqpracticetest.fragments.Rule29;
import uit.quocnguyen.iqpracticetest.fragments.Rule3;
import uit.quocnguyen.iqpracticetest.fragments.Rule30;
import uit.quocnguyen.iqpracticetest.fragments.Rule31;
import uit.quocnguyen.iqpracticetest.fragments.Rule32;
import uit.quocnguyen.iqpracticetest.fragments.Rule33;
import uit.quocnguyen.iqpracticetest.fragments.Rule34;
import uit.quocnguyen.iqpracticetest.fragments.Rule35;
import uit.quocnguyen.iqpracticetest.fragments.Rule36;
import uit.quocnguyen.iqpracticetest.fragments.Rule37;
import uit.quocnguyen.iqpracticetest.fragments.Rule38;
import uit.quocnguyen.iqpracticetest.fragments.Rule39;
import uit.quocnguyen.iqpracticetest.fragments.Rule4;
import uit.quocnguyen.iqpracticetest.fragments.Rule40;
import uit.quocnguyen.iqpracticetest.fragments.Rule41;
import uit.quocnguyen.iqpracticetest.fragments.Rule42;
import uit.quocnguyen.iqpracticetest.fragments.Rule43;
import uit.quocnguyen.iqpracticetest.fragments.Rule44;
import uit.quocnguyen.iqpracticetest.fragments.Rule45;
import uit.quocnguyen.iqpracticetest.fragments.Rule46;
import uit.quocnguyen.iqpracticetest.fragments.Rule47;
import uit.quocnguyen.iqpracticetest.fragments.Rule48;
import uit.quocnguyen.iqpracticetest.fragments.Rule49;
import uit.quocnguyen.iqpracticetest.fragments.Rule5;
import uit.quocnguyen.iqpracticetest.fragments.Rule50;
import uit.quocnguyen.iqpracticetest.fragments.Rule51;
import uit.quocnguyen.iqpracticetest.fragments.Rule52;
import uit.quocnguyen.iqpracticetest.fragments.Rule53;
import uit.quocnguyen.iqpracticetest.fragments.Rule54;
import uit.quocnguyen.iqpracticetest.fragments.Rule55;
import uit.quocnguyen.iqpracticetest.fragments.Rule56;
import uit.quocnguyen.iqpracticetest.fragments.Rule57;
import uit.quocnguyen.iqpracticetest.fragments.Rule58;
import uit.quocnguyen.iqpracticetest.fragments.Rule59;
import uit.quocnguyen.iqpracticetest.fragments.Rule6;
import uit.quocnguyen.iqpracticetest.fragments.Rule60;
import uit.quocnguyen.iqpracticetest.fragments.Rule61;
import uit.quocnguyen.iqpracticetest.fragments.Rule62;
import uit.quocnguyen.iqpracticetest.fragments.Rule63;
import uit.quocnguyen.iqpracticetest.fragments.Rule7;
import uit.quocnguyen.iqpracticetest.fragments.Rule8;
import uit.quocnguyen.iqpracticetest.fragments.Rule9;
import uit.quocnguyen.iqpracticetest.interfaces.OnFinishTestListener;

/**
 * Implements the click listener for the four navigation labels and both Unity Ads listeners, so
 * the activity itself receives the load and show results for its interstitial placement.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, IUnityAdsLoadListener, IUnityAdsShowListener {
    /**
     * Two-digit minutes and seconds, so 125 seconds left shows as 02:05.
     */
    private static final String FORMAT = "%02d:%02d";
    /**
     * The test's question pages in display order, where an index here is also the pager position;
     * the worker thread in onCreate fills it, and the pager reads it only after that thread has
     * posted to the UI thread.
     */
    private List<Fragment> mFragmentTests = new ArrayList<>();
    private List<Fragment> mFragments;
    private ViewPager vpTest;
    private TextView tvTimer, tvExit, tvResult, tvIndicator, tvBack, tvNext;
    private Random mRandom;
    private PagerAdapter adapter;
    /**
     * Turns true once the last page has been shown and stays true; from then on the separate
     * Result label is visible on every page except the last.
     */
    private boolean isUsedToLast = false;
    /**
     * Null until the pager is set up and again after cancelTimer, so the creation check in
     * onCreate and repeated cancels both rely on it.
     */
    CountDownTimer cTimer;
    /**
     * Milliseconds left at the most recent tick; it is sent to ResultActivity as the total answer
     * time, so it can trail the real remaining time by up to one tick.
     */
    private long mCurrentTime;
    MyApplication myApplication;

    public LinearLayout getLinRoot() {
        return linRoot;
    }

    private LinearLayout linRoot;

    /**
     * Returns -1 before onCreate has found the pager, otherwise the zero-based position of the
     * page on screen; both save paths pass this same value into every review item they build.
     */
    public int getCurrentQuestion() {
        if (vpTest != null) {
            return vpTest.getCurrentItem();
        }
        return -1;
    }

    /**
     * Taken in onCreate and used only to log how long building and showing the question set took.
     */
    long startTime;

    /**
     * Set only by the load callbacks below; every show call checks it together with isCanShowAds,
     * so a show is attempted only after a load has succeeded.
     */
    private boolean isFullScreenAdsLoaded = false;
    /**
     * The same placement id is used for the load request and for every show call.
     */
    private String iqTestInterstitialPlacementID = "IQTestInterstitial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFullScreenAdsLoaded = false;

        // Short screens, where height is under 1.8 times width (1920 by 1080 gives about 1.78),
        // run with no title bar and in full screen, while taller ones such as 2340 by 1080 at
        // about 2.17 keep them; any failure here is ignored and the layout is still set.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float ratio = (float) metrics.heightPixels / metrics.widthPixels;
            if (ratio < 1.8f) {
                // This has to come before setContentView below, because Android rejects window
                // features requested after content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception ex) {
        }

        setContentView(R.layout.activity_main);
        myApplication = (MyApplication) getApplication();
        vpTest = findViewById(R.id.vpTest);
        tvTimer = findViewById(R.id.tvTimer);
        tvExit = findViewById(R.id.tvExit);
        tvResult = findViewById(R.id.tvResult);
        tvBack = findViewById(R.id.tvBack);
        tvNext = findViewById(R.id.tvNext);
        tvIndicator = findViewById(R.id.tvIndicator);

        linRoot = findViewById(R.id.linRoot);

        tvResult.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        startTime = System.currentTimeMillis();

        mRandom = new Random();
        isUsedToLast = false;
        // The question set is built off the UI thread; the pager and timer are set up only in the
        // runOnUiThread block at the end, once mFragmentTests is complete.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The pool holds every rule number from 1 to 63 not yet used; a number is removed
                // once its fragment is accepted, so no rule appears twice in a test.
                List<Integer> ruleNumbers = new ArrayList<>();
                for (int i = 63; i >= 1; i--) {
                    ruleNumbers.add(i);
                }

                int numberOfEasyQuestion = 0;
                int numberOfNormalQuestion = 0;
                // Draws until the set has TOTAL_QUESTION_TO_TEST pages. A filtered draw leaves its
                // number in the pool, so the loop ends only when at least that many rules pass the
                // filters for the current age setting and test count.
                while (mFragmentTests.size() < Constant.TOTAL_QUESTION_TO_TEST) {
                    int index = mRandom.nextInt(ruleNumbers.size());
                    // A new fragment is built on every draw, including draws that are then
                    // discarded, because the ordering below reads the difficulty from the
                    // instance's field.
                    BaseFragment fragment = newFragment(ruleNumbers.get(index));
                    // Rule18 is left out while the stored age position is 2 or lower; the filters
                    // compare getSimpleName, so renaming these classes changes which questions are
                    // excluded.
                    if (SharedPreferenceUtils.getPositionOfAgeInList(MainActivity.this) <= 2 && fragment.getClass().getSimpleName().equalsIgnoreCase("Rule18")) {
                        continue;
                    } else if ((SharedPreferenceUtils.getPositionOfAgeInList(MainActivity.this) == 0 || SharedPreferenceUtils.getTotalNumberTest(MainActivity.this) == 0) && (
                            fragment.getClass().getSimpleName().equalsIgnoreCase("Rule12")
                                    || fragment.getClass().getSimpleName().equalsIgnoreCase("Rule1")
                                    || fragment.getClass().getSimpleName().equalsIgnoreCase("Rule2")
                                    || fragment.getClass().getSimpleName().equalsIgnoreCase("Rule3")
                                    || fragment.getClass().getSimpleName().equalsIgnoreCase("Rule4")
                                    || fragment.getClass().getSimpleName().equalsIgnoreCase("Rule5")
                    )) {
                        // Rules 1 to 5 and Rule12 are skipped when the age position is 0 or no
                        // earlier test has been counted.
                        continue;
                    } else {

                        // Keep easy questions first, then normal, then hard
                        if (fragment.mDifficultyLevel == DIFFICULTY_LEVEL.EASY) {
                            // Easy pages go to the front, so they end up in reverse draw order,
                            // and normal and hard pages go to the start of their own block.
                            // Drawing N1, E1, H1, E2 gives [N1], then [E1, N1], then H1 at index
                            // 1+1 giving [E1, N1, H1], then [E2, E1, N1, H1].
                            mFragmentTests.add(0, fragment);
                            numberOfEasyQuestion++;
                        } else if (fragment.mDifficultyLevel == DIFFICULTY_LEVEL.NORMAL) {
                            mFragmentTests.add(numberOfEasyQuestion, fragment);
                            numberOfNormalQuestion++;
                        } else if (fragment.mDifficultyLevel == DIFFICULTY_LEVEL.HARD) {
                            // No hard count is needed, since only fragments with some other level
                            // sit after the hard block, and those are appended at the end.
                            mFragmentTests.add(numberOfEasyQuestion + numberOfNormalQuestion, fragment);
                        } else {
                            // A fragment with any other level is appended after every easy, normal
                            // and hard page.
                            mFragmentTests.add(fragment);
                        }

                        // remove(int) drops the entry at this position rather than the matching
                        // value, which is what the drawn index needs; only accepted draws shrink
                        // the pool.
                        ruleNumbers.remove(index);
                    }

                }
                // Logs the easy count, the normal count and the final size of the set.
                Log.d("devlog1111", numberOfEasyQuestion + "-" + numberOfNormalQuestion + "-" + mFragmentTests.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter serves the prebuilt list by position, so the pager shows
                        // pages in the order built above.
                        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return mFragmentTests.get(position);
                            }

                            @Override
                            public int getCount() {
                                return mFragmentTests.size();
                            }
                        };

                        vpTest.setAdapter(adapter);
                        // With the limit set to the full page count, every question page stays
                        // created while the user moves between pages, not only the neighbours of
                        // the one shown.
                        vpTest.setOffscreenPageLimit(mFragmentTests.size());
                        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // On the last page Next becomes Submit with a check icon and the
                                // Result label hides, since Next already submits there.
                                if (position == mFragmentTests.size() - 1) {
                                    isUsedToLast = true;
                                    tvResult.setVisibility(View.INVISIBLE);
                                    tvNext.setText(getResources().getString(R.string.submit));
                                    tvNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                                    tvBack.setVisibility(View.VISIBLE);
                                } else if (position == 0) {
                                    tvBack.setVisibility(View.INVISIBLE);
                                    tvNext.setText(getResources().getString(R.string.next));
                                    tvNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right, 0);

                                    // The first page shows the Result label only after the last
                                    // page has been reached once.
                                    if (isUsedToLast) {
                                        tvResult.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    tvNext.setText(getResources().getString(R.string.next));
                                    tvNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right, 0);

                                    tvBack.setVisibility(View.VISIBLE);
                                    if (isUsedToLast) {
                                        tvResult.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Shows a one-based position over the constant total, for example
                                // "10/" followed by the total for position 9; the constant matches
                                // the list size because the draw loop stops at exactly that count.
                                tvIndicator.setText((position + 1) + "/" + Constant.TOTAL_QUESTION_TO_TEST);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // The page listener is added after the adapter and fires only on page
                        // changes, so the first page's indicator is set here.
                        tvIndicator.setText("1/" + Constant.TOTAL_QUESTION_TO_TEST);
                        if (cTimer == null) {
                            // Counts down TOTAL_TIME_TO_TEST milliseconds, ticking once a second.
                            cTimer = new CountDownTimer(Constant.TOTAL_TIME_TO_TEST, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    mCurrentTime = millisUntilFinished;
                                    // Minutes are taken within the hour and seconds within the
                                    // minute: 3,723,000 ms gives 62 minus 60, which is 2 minutes,
                                    // and 3723 minus 3720, which is 3 seconds, so the label shows
                                    // 02:03.
                                    tvTimer.setText("" + String.format(FORMAT,
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                }

                                public void onFinish() {
                                    // The label is set before the intent is built, so on this path
                                    // the TIME extra carries this text rather than a clock value.
                                    tvTimer.setText("done!");
                                    int numberCorrectAnswer = 0;
                                    // The answers are stored for the review as a submit stores
                                    // them, in place of any stored by an earlier submit.
                                    final List<ReviewResultItem> timedOutItems = new ArrayList<>();
                                    // Counts the correct pages, and builds a review item only for
                                    // fragments that have both a question and an answer file name.
                                    for (int i = 0; i < mFragmentTests.size(); i++) {
                                        if (((BaseFragment) mFragmentTests.get(i)).isTrue) {
                                            numberCorrectAnswer++;
                                        }
                                        BaseFragment ruleFragment = (BaseFragment) mFragmentTests.get(i);
                                        if (ruleFragment.questionFileName != null && ruleFragment.answerFileName != null) {
                                            // Every item gets the same first argument, the pager
                                            // position at this moment, rather than the loop index.
                                            timedOutItems.add(new ReviewResultItem(getCurrentQuestion(),
                                                    TimeUtils.getDate(System.currentTimeMillis()), ruleFragment.getClass().getSimpleName(),
                                                    ruleFragment.questionFileName, ruleFragment.answerFileName, ruleFragment.isTrue));
                                        }
                                    }
                                    // Replacing the stored rows runs on its own thread, and the
                                    // intent below is sent without waiting for it to finish; any
                                    // failure is ignored.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                ReviewResultDatabase reviewResultDatabase = ReviewResultDatabase.getInstance(getApplicationContext());
                                                reviewResultDatabase.getReviewResultItemDao().deleteAll();
                                                reviewResultDatabase.getReviewResultItemDao().insert(timedOutItems);
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }).start();

                                    // The interstitial is shown only when isCanShowAds allows it
                                    // and a load has completed; ResultActivity is started right
                                    // after either way.
                                    if(isCanShowAds() && isFullScreenAdsLoaded) {
                                        UnityAds.show(MainActivity.this, iqTestInterstitialPlacementID, new UnityAdsShowOptions(), MainActivity.this);
                                    }

                                    Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                                    intent.putExtra(ResultActivity.NUMBER_CORRECT_ANSWER, numberCorrectAnswer);
                                    intent.putExtra(ResultActivity.TOTAL_ANSWER_TIME, mCurrentTime);
                                    intent.putExtra(ResultActivity.TIME, tvTimer.getText().toString());
                                    startActivity(intent);
                                    // cancelTimer sets cTimer to null, so the later call from
                                    // onDestroy has nothing left to cancel.
                                    finish();
                                    cancelTimer();

                                }
                            };
                        }
                        cTimer.start();


                        // Starts once the timer is running and clears all review rows and both
                        // image directories left by an earlier test; it is not awaited, and any
                        // failure is ignored.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //Clear Files and Database
                                try {
                                    ReviewResultDatabase reviewResultDatabase = ReviewResultDatabase.getInstance(getApplicationContext());
                                    reviewResultDatabase.getReviewResultItemDao().deleteAll();

                                    new ImageSaver(getApplicationContext()).setDirectoryName(ImageSaver.QUESTION_DIRECTORY_NAME).onDeleteAllImages();
                                    new ImageSaver(getApplicationContext()).setDirectoryName(ImageSaver.ANSWER_DIRECTORY_NAME).onDeleteAllImages();
                                } catch (Exception ex) {
                                }
                            }
                        }).start();

                        // Logs the milliseconds from startTime until the pager and timer are
                        // ready.
                        Log.d("devlog", MainActivity.this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
                    }
                });


            }
        }).start();
    }

    /**
     * Maps a rule number to a new fragment of that rule; any number outside 1 to 63 falls back to
     * Rule1, although the pool in onCreate only ever holds 1 to 63.
     */
    private BaseFragment newFragment(int ruleNumber) {
        switch (ruleNumber) {
            case 1:
                return new Rule1();
            case 2:
                return new Rule2();
            case 3:
                return new Rule3();
            case 4:
                return new Rule4();
            case 5:
                return new Rule5();
            case 6:
                return new Rule6();
            case 7:
                return new Rule7();
            case 8:
                return new Rule8();
            case 9:
                return new Rule9();
            case 10:
                return new Rule10();
            case 11:
                return new Rule11();
            case 12:
                return new Rule12();
            case 13:
                return new Rule13();
            case 14:
                return new Rule14();
            case 15:
                return new Rule15();
            case 16:
                return new Rule16();
            case 17:
                return new Rule17();
            case 18:
                return new Rule18();
            case 19:
                return new Rule19();
            case 20:
                return new Rule20();
            case 21:
                return new Rule21();
            case 22:
                return new Rule22();
            case 23:
                return new Rule23();
            case 24:
                return new Rule24();
            case 25:
                return new Rule25();
            case 26:
                return new Rule26();
            case 27:
                return new Rule27();
            case 28:
                return new Rule28();
            case 29:
                return new Rule29();
            case 30:
                return new Rule30();
            case 31:
                return new Rule31();
            case 32:
                return new Rule32();
            case 33:
                return new Rule33();
            case 34:
                return new Rule34();
            case 35:
                return new Rule35();
            case 36:
                return new Rule36();
            case 37:
                return new Rule37();
            case 38:
                return new Rule38();
            case 39:
                return new Rule39();
            case 40:
                return new Rule40();
            case 41:
                return new Rule41();
            case 42:
                return new Rule42();
            case 43:
                return new Rule43();
            case 44:
                return new Rule44();
            case 45:
                return new Rule45();
            case 46:
                return new Rule46();
            case 47:
                return new Rule47();
            case 48:
                return new Rule48();
            case 49:
                return new Rule49();
            case 50:
                return new Rule50();
            case 51:
                return new Rule51();
            case 52:
                return new Rule52();
            case 53:
                return new Rule53();
            case 54:
                return new Rule54();
            case 55:
                return new Rule55();
            case 56:
                return new Rule56();
            case 57:
                return new Rule57();
            case 58:
                return new Rule58();
            case 59:
                return new Rule59();
            case 60:
                return new Rule60();
            case 61:
                return new Rule61();
            case 62:
                return new Rule62();
            case 63:
                return new Rule63();

        }
        return new Rule1();
    }

    /**
     * Safe to call when no timer exists; clearing the field also lets a repeated call do nothing.
     */
    private void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
        cTimer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Cancelling before the activity is torn down stops any further ticks and keeps onFinish
        // from starting ResultActivity after this activity is gone.
        cancelTimer();
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvExit:
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.tvExit));
                new ConfirmToExitDialog().show(getSupportFragmentManager(), "");
                break;

            case R.id.tvResult:
                ViewUtils.onAddDelayTimeForClick(v);
                onclickSubmit();
                break;

            case R.id.tvNext:
                // The label text set in onPageSelected decides the action: when it matches the
                // submit string (trimmed, case ignored), the test is submitted; otherwise the
                // pager moves one page on.
                if (tvNext.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.submit))) {
                    ViewUtils.onAddDelayTimeForClick(v);
                    onclickSubmit();
                } else {
                    if (vpTest.getCurrentItem() < mFragmentTests.size()) {
                        vpTest.setCurrentItem(vpTest.getCurrentItem() + 1);
                    }
                }
                break;

            case R.id.tvBack:
                // Moves back one page unless the first page is already shown.
                if (vpTest.getCurrentItem() > 0) {
                    vpTest.setCurrentItem(vpTest.getCurrentItem() - 1);
                }
                break;
        }
    }

    /**
     * These fields are written on the submit worker thread and read by the UI runnable it posts;
     * each submit resets them before counting.
     */
    private List<ReviewResultItem> reviewResultItemList;
    int correctAnswer = 0;
    int selectedAnswer = 0;

    /**
     * Counts correct and answered pages on a worker thread, replaces the stored review rows with
     * one row per page that has both file names, then, back on the UI thread, either opens the
     * results or first asks the user to confirm when some pages have no answer. Any exception in
     * the worker is ignored, and in that case no result screen or dialog appears.
     */
    private void onclickSubmit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    correctAnswer = 0;
                    selectedAnswer = 0;
                    reviewResultItemList = new ArrayList<>();
                    // Remove All Result
                    try {
                        // All earlier rows are deleted before inserting, so only this submit's
                        // rows remain; a failed delete is ignored and the insert still runs.
                        ReviewResultDatabase reviewResultDatabase = ReviewResultDatabase.getInstance(MainActivity.this);
                        reviewResultDatabase.getReviewResultItemDao().deleteAll();
                    } catch (Exception ex) {

                    }


                    // Save Result
                    for (int i = 0; i < mFragmentTests.size(); i++) {
                        BaseFragment ruleFragment = (BaseFragment) mFragmentTests.get(i);
                        if (ruleFragment.isTrue) {
                            correctAnswer++;
                        }

                        // Counts pages with any answer chosen; below, this is compared with the
                        // page count to decide whether a confirmation is needed.
                        if (ruleFragment.isSelectedTheAnswer) {
                            selectedAnswer++;
                        }

                        // A page without both file names is left out of the review and only
                        // logged.
                        if (ruleFragment.questionFileName != null && ruleFragment.answerFileName != null) {
                            ReviewResultItem reviewResultItem = new ReviewResultItem(
                                    getCurrentQuestion(),
                                    TimeUtils.getDate(System.currentTimeMillis()),
                                    ruleFragment.getClass().getSimpleName(),
                                    ruleFragment.questionFileName,
                                    ruleFragment.answerFileName,
                                    ruleFragment.isTrue
                            );

                            reviewResultItemList.add(reviewResultItem);
                        } else {
                            Log.d("aaaaa", "File Error:" + ruleFragment.getClass().getSimpleName());
                        }
                    }
                    try {
                        ReviewResultDatabase reviewResultDatabase = ReviewResultDatabase.getInstance(MainActivity.this);
                        reviewResultDatabase.getReviewResultItemDao().insert(reviewResultItemList);
                    } catch (Exception ex) {

                    }

                    // Navigation happens on the UI thread once the counts and stored rows are in
                    // place.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every page has an answer, so the result screen opens directly, after
                            // an interstitial if one may be shown.
                            if (selectedAnswer == mFragmentTests.size()) {
                                if (isCanShowAds() && isFullScreenAdsLoaded) {
                                    UnityAds.show(MainActivity.this, iqTestInterstitialPlacementID, new UnityAdsShowOptions(), MainActivity.this);
                                }
                                Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                                intent.putExtra(ResultActivity.NUMBER_CORRECT_ANSWER, correctAnswer);
                                intent.putExtra(ResultActivity.TOTAL_ANSWER_TIME, mCurrentTime);
                                intent.putExtra(ResultActivity.TIME, tvTimer.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                // The message gets the number of unanswered pages; with 30 pages
                                // and 27 answered, it receives 3.
                                String content = String.format(getResources().getString(R.string.you_still_have_unfinished_questions).toString(), (mFragmentTests.size() - selectedAnswer));
                                // Takes the count at this moment, so a later submit that resets
                                // correctAnswer does not change what this dialog sends on confirm.
                                int finalCorrectAnswer = correctAnswer;
                                ConfirmShowFinishDialog confirmShowFinishDialog = new ConfirmShowFinishDialog();
                                confirmShowFinishDialog.setContent(content);
                                confirmShowFinishDialog.setOnFinishTestListener(new OnFinishTestListener() {
                                    @Override
                                    public void onFinishTest() {
                                        if (isCanShowAds() && isFullScreenAdsLoaded) {
                                            UnityAds.show(MainActivity.this, iqTestInterstitialPlacementID, new UnityAdsShowOptions(), MainActivity.this);
                                        }
                                        Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                                        intent.putExtra(ResultActivity.NUMBER_CORRECT_ANSWER, finalCorrectAnswer);
                                        intent.putExtra(ResultActivity.TOTAL_ANSWER_TIME, mCurrentTime);
                                        intent.putExtra(ResultActivity.TIME, tvTimer.getText().toString());
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                // The result screen opens only if the user confirms through the
                                // dialog's finish listener.
                                confirmShowFinishDialog.show(getSupportFragmentManager(), "");
                            }
                        }
                    });


                } catch (Exception ex) {
                }
            }
        }).start();
    }

    /**
     * super is not called, so Back never closes the test directly; it opens the exit confirmation
     * instead.
     */
    @Override
    public void onBackPressed() {
        new ConfirmToExitDialog().show(getSupportFragmentManager(), "");
    }


    private boolean isResumeSecondTime = false;

    /**
     * The interstitial load is requested only here, after BaseActivity's initialization step, with
     * this activity receiving the load result.
     */
    @Override
    public void onInitializationComplete() {
        super.onInitializationComplete();
        UnityAds.load(iqTestInterstitialPlacementID, MainActivity.this);
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Every show call in this activity uses the one placement loaded here, so the id is not
        // checked.
        isFullScreenAdsLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // After a failed load the flag is cleared, and later submits skip the interstitial.
        isFullScreenAdsLoaded = false;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        // A click during the show and a completed show both call the same stored counter update.
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
    }


}
