/*
 * Builds the results screen shown after a test, from the correct-answer count and the remaining
 * timer value that arrive as intent extras. onCreate computes the score as a base score from
 * correct answers plus a time bonus, picks a classification label, updates the stored highest
 * score and test count, and fills the views. Sharing always passes through
 * isStoragePermissionGranted, then shareIt, which calls captureScreen to draw a caption onto a
 * window bitmap, save it as a JPEG and hand it to other apps. When permission has to be requested
 * first, onRequestPermissionsResult resumes the share once the user grants it.
 */
package uit.quocnguyen.iqpracticetest.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import uit.quocnguyen.iqpracticetest.MainActivity;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.AppRate;
import uit.quocnguyen.iqpracticetest.commons.Constant;
import uit.quocnguyen.iqpracticetest.commons.GoogleServicesUtils;
import uit.quocnguyen.iqpracticetest.commons.ImageUtils;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.commons.Utils;
import uit.quocnguyen.iqpracticetest.commons.ViewUtils;
import uit.quocnguyen.iqpracticetest.dialogs.ShareHighScoreDialog;
import uit.quocnguyen.iqpracticetest.interfaces.OnShareItClickListener;

/**
 * Handles every button on the results screen itself through onClick, and also acts as the receiver
 * of the storage permission answer.
 */
public class ResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the extras the launching screen must put on the intent; missing extras read as 0 or
     * null.
     */
    public static final String NUMBER_CORRECT_ANSWER = "NUMBER_CORRECT_ANSWER";
    public static final String TOTAL_ANSWER_TIME = "TOTAL_ANSWER_TIME";
    public static final String TIME = "TIME";
    /**
     * Two zero-padded numbers, used for the minutes and seconds of the time used.
     */
    private static final String FORMAT = "%02d:%02d";
    private TextView tvTime;
    private TextView tvTotalTime;
    private TextView tvYourIQ;
    private TextView tvCorrectAnswer;
    private TextView tvTryAgain;
    private LinearLayout linDownloadPremiumVersion;
    private RelativeLayout relBottom;
    private ImageView ivIcon;
    private TextView tvDownloadPremiumVersion;
    private TextView tvYourHighestIQ;
    /**
     * mIQ is always mBaseScore plus mBonusScore, both set once in onCreate.
     */
    private int mIQ;
    private int mBonusScore;
    private int mBaseScore;
    private int mNumberCorrectAnswer;
    /**
     * Milliseconds the test timer still had, not the time used; onCreate subtracts it from the
     * total test time.
     */
    private long mTimeLeft;
    private String mTime ;
    private TextView tvYourIQClassify;
    private TextView tvReview;
    private LinearLayout linReview;
    private String iqTestInterstitialPlacementID = "IQTestInterstitial";

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        try {
            relBottom = findViewById(R.id.relBottom);
            ivIcon = findViewById(R.id.ivIcon);
            // Layout tweaks by screen shape: the bottom area shows only on dense (density of at
            // least 2.5), tall (height/width of at least 1.8) screens, and the icon is hidden on
            // shorter screens or at density 1. For example, 1080x2340 at density 2.75 gives a
            // ratio of about 2.17, so both stay visible.
            float density = getResources().getDisplayMetrics().density;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            float ratioHW = ((float) height) / ((float) width);
            if (density >= 2.5f && ratioHW >= 1.8f) {
                relBottom.setVisibility(View.VISIBLE);
            } else {
                relBottom.setVisibility(View.GONE);
            }

            if (ratioHW < 1.6f || density == 1f) {
                ivIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // If TOTAL_ANSWER_TIME is absent, mTimeLeft is 0, so the whole test time counts as used.
        mNumberCorrectAnswer = getIntent().getIntExtra(NUMBER_CORRECT_ANSWER, 0);
        mTimeLeft = getIntent().getLongExtra(TOTAL_ANSWER_TIME, 0);
        mTime = getIntent().getStringExtra(TIME);

        findViewById(R.id.ivHome).setOnClickListener(this);
        findViewById(R.id.ivRate).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivPro).setOnClickListener(this);
        findViewById(R.id.linTryAgain).setOnClickListener(this);

        tvTime = findViewById(R.id.tvTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvYourIQ = findViewById(R.id.tvYourIQ);
        tvCorrectAnswer = findViewById(R.id.tvCorrectAnswer);
        tvTryAgain = findViewById(R.id.tvTryAgain);
        linDownloadPremiumVersion = findViewById(R.id.linDownloadPremiumVersion);
        tvYourHighestIQ = findViewById(R.id.tvHighestScore);
        tvYourIQClassify = findViewById(R.id.tvYourIQClassify);
        tvDownloadPremiumVersion = findViewById(R.id.tvDownloadPremiumVersion);
        tvDownloadPremiumVersion.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        linDownloadPremiumVersion.setOnClickListener(this);

        tvReview = findViewById(R.id.tvReView);
        linReview = findViewById(R.id.linReview);
        linReview.setOnClickListener(this);
        tvReview.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTryAgain.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Shows the moment this screen was created, in the device's default locale format, not the
        // test start time.
        String currentDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
        tvTime.setText(currentDate);

        mBaseScore = calculateBaseScore(this.mNumberCorrectAnswer);

        // mTimeLeft is what the timer had left, so usedTime is the time the test took. A bonus is
        // computed only when at least 90000 ms (1.5 minutes) were used.
        long usedTime = Constant.TOTAL_TIME_TO_TEST - mTimeLeft;
        boolean isUsedTimeGreaterThanOrEqual1Min30Seconds = usedTime < 90000 ? false : true;
        if (isUsedTimeGreaterThanOrEqual1Min30Seconds) {
            mBonusScore = calculateBonusScore(usedTime, this.mNumberCorrectAnswer);
        } else {
            mBonusScore = 0;
        }
        // Worked example: 18 correct with 5 min 30 s used gives base 126 plus bonus 15, so mIQ is
        // 141.
        mIQ = mBaseScore + mBonusScore;
        tvYourIQ.setText(mIQ + "");

        try {
            String[] iqClassifyArr = getResources().getStringArray(R.array.iq_classify_arr);
            // Bands are 130 and up, 120–129, 110–119, 90–109, 80–89, 70–79, then everything below
            // 70, mapped to indexes 0–6. The array needs at least seven entries; a shorter one
            // throws, and the catch hides the label.
            if (mIQ >= 130) {
                tvYourIQClassify.setText(iqClassifyArr[0]);
            } else if (mIQ <= 129 && mIQ >= 120) {
                tvYourIQClassify.setText(iqClassifyArr[1]);
            } else if (mIQ <= 119 && mIQ >= 110) {
                tvYourIQClassify.setText(iqClassifyArr[2]);
            } else if (mIQ <= 109 && mIQ >= 90) {
                tvYourIQClassify.setText(iqClassifyArr[3]);
            } else if (mIQ <= 89 && mIQ >= 80) {
                tvYourIQClassify.setText(iqClassifyArr[4]);
            } else if (mIQ <= 79 && mIQ >= 70) {
                tvYourIQClassify.setText(iqClassifyArr[5]);
            } else {
                tvYourIQClassify.setText(iqClassifyArr[6]);
            }
        } catch (Exception e) {
            tvYourIQClassify.setVisibility(View.GONE);
        }

        // The stored best changes only on a strictly higher score. The label below reads it back,
        // so it already includes this result.
        int currentHighestScore = SharedPreferenceUtils.getHighestScore(ResultActivity.this);
        if (mIQ > currentHighestScore) {
            SharedPreferenceUtils.onSaveHighestScore(ResultActivity.this, mIQ);
        }

        tvYourHighestIQ.setText(getResources().getString(R.string.the_highest_your_iq) + " " + SharedPreferenceUtils.getHighestScore(this));

        // This shows the time used as mm:ss within the hour. For example, 754000 ms shows as 12:34.
        tvTotalTime.setText(getResources().getString(R.string.total_time) + " " + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(usedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(usedTime)),
                        TimeUnit.MILLISECONDS.toSeconds(usedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(usedTime)))

        );

        // Shown as the count over the fixed question total, for example "18/30" if that total were
        // 30.
        tvCorrectAnswer.setText(getResources().getString(R.string.correct_answer) + " " + this.mNumberCorrectAnswer + "/" + Constant.TOTAL_QUESTION_TO_TEST);

        try {
            // The counter goes up each time this activity is created, and a failure while storing
            // it is ignored so the screen still shows.
            int totalNumberTest = SharedPreferenceUtils.getTotalNumberTest(this);
            SharedPreferenceUtils.onSaveTotalNumberTest(this, totalNumberTest + 1);
        } catch (Exception e) {
        }

        // Scores of 120 or more open a share dialog; its callback goes through the same permission
        // gate as the share button, so a denied check ends here and sharing resumes in
        // onRequestPermissionsResult.
        if (mIQ >= 120) {
            final ShareHighScoreDialog dialog = new ShareHighScoreDialog();
            dialog.setmIQ(mIQ);
            dialog.setOnShareItClickListener(new OnShareItClickListener() {
                @Override
                public void onShareIt() {
                    if (!isStoragePermissionGranted()) return;
                    shareIt();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Posts to the main looper, so the toast can be requested from any thread.
     */
    private void showToast(final String message) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ResultActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called only when at least 90 s were used; returns 0 whenever there are no correct answers,
     * whatever the time.
     */
    private int calculateBonusScore(long usedTime, int mNumberCorrectAnswer) {
        int result;
        // usedTime is under an hour here, so the hours term is 0 and this is 20 minus the whole
        // minutes used. For example, 5 min 30 s used gives 15, and 25 minutes used gives a
        // negative value that becomes 0. Since at least 1.5 minutes were used, the bonus is at
        // most 19.
        long totalMinutes = 20 - TimeUnit.MILLISECONDS.toMinutes(usedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(usedTime));
        if (totalMinutes >= 0) {
            result = (int) (20 - TimeUnit.MILLISECONDS.toMinutes(usedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(usedTime)));
        } else {
            result = 0;
        }
        if (mNumberCorrectAnswer == 0) return 0;
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition when this screen is paused or
        // left.
        overridePendingTransition(0, 0);
    }

    /**
     * Home only finishes this screen. Try Again finishes it before starting MainActivity, so going
     * back does not return here. Review starts on top and keeps this screen on the back stack.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivHome:
                finish();
                break;
            case R.id.ivRate:
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.ivRate));
                AppRate.clickedRatingButton(this);
                Utils.openAppRating(this);
                break;
            case R.id.ivShare:
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.ivShare));
                // When permission must be requested, the click stops here, and the share runs
                // later from onRequestPermissionsResult if the user grants it.
                if (!isStoragePermissionGranted()) return;
                shareIt();
                break;
            case R.id.ivPro:
            // Both the Pro icon and the premium link open the same target.
            case R.id.linDownloadPremiumVersion:
                GoogleServicesUtils.openIQTestPro(this);
                break;
            case R.id.linTryAgain:
                intent = new Intent(ResultActivity.this, MainActivity.class);
                finish();
                startActivity(intent);
                break;
            case R.id.linReview:
                intent = new Intent(ResultActivity.this, ReviewResultActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Piecewise linear: 8 points per answer up to 10, then 6 each for answers 11–15, 4 each for
     * 16–20, and 2 each beyond 20, plus 4 at the end. So 10 correct gives 84, 15 gives 114, 20
     * gives 134, 25 gives 144, and 1 gives 12. Zero correct returns 0 early without the extra 4.
     */
    private int calculateBaseScore(int mNumberCorrectAnswer) {
        if (mNumberCorrectAnswer == 0) return 0;
        int baseScore;
        if (mNumberCorrectAnswer <= 10) {
            baseScore = 8 * mNumberCorrectAnswer;
        } else if (mNumberCorrectAnswer > 10 && mNumberCorrectAnswer <= 15) {
            baseScore = 80 + 6 * (mNumberCorrectAnswer - 10);
        } else if (mNumberCorrectAnswer > 15 && mNumberCorrectAnswer <= 20) {
            baseScore = 80 + 30 + 4 * (mNumberCorrectAnswer - 15);
        } else {
            baseScore = 80 + 50 + 2 * (mNumberCorrectAnswer - 20);
        }
        baseScore += 4;
        return baseScore;
    }


    /**
     * True on API level 29 (Android 10) and above.
     */
    private boolean isEqualOrBigger10() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * Only API levels 23 to 28 check WRITE_EXTERNAL_STORAGE at run time; if it is missing, this
     * starts the request with code 1 and returns false, and the caller must stop. All other levels
     * return true at once.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isEqualOrBigger10() &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Must run after the permission check, because captureScreen writes the file that is shared.
     */
    protected void shareIt() {
        final Uri uri = captureScreen();
        // Nothing is shared when the screenshot could not be written.
        if (uri == null) return;
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setDataAndType(uri, "image/jpeg");

        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared in the manifest whose paths cover the saved file; otherwise getUriForFile
        // throws.
        Uri photoURI = FileProvider.getUriForFile(ResultActivity.this, getApplicationContext().getPackageName() + ".provider", new File(uri.getPath()));
        // This replaces the file URI set just above, so the intent carries only the content URI.
        share.setDataAndType(photoURI, "image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name));

        String aShareBody = "IQ Test, Sample Labs : https://play.google.com/store/apps/details?id=com.example.iqpracticetest";

        share.putExtra(android.content.Intent.EXTRA_TEXT, aShareBody);
        // The stream extra carries the content URI, which the receiving app is granted to read.
        share.putExtra(Intent.EXTRA_STREAM, photoURI);

        // Opens the system chooser so the user picks the receiving app.
        startActivity(Intent.createChooser(share, "Share Your IQ"));
    }

    private Uri captureScreen() {
        String filePath;
        // Only API 29 writes to the app data directory; every other level writes to the app's own
        // external files directory, which needs no permission. The same file name is reused, so
        // each capture overwrites the last.
        if (Build.VERSION.SDK_INT == 29) {
            filePath = getDataDir().toString() + "/iq_test_practice.jpg";
        } else {
            filePath = getExternalFilesDir(null).toString() + "/iq_test_practice.jpg";
        }

        // The bitmap comes from the window's root view, so it holds the whole visible result
        // screen.
        Bitmap b = ImageUtils.loadBitmapFromQuestionView(getWindow().getDecorView().getRootView());
        try {
            // Draws a two-line white caption, with alpha 180 of 255, near the vertical middle at x
            // = 15. Any drawing failure is swallowed, so the image is still saved without the
            // caption.
            Canvas canvas = new Canvas(b);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE); // Text Color

            paint.setTextSize(25); // Text Size

            paint.setAlpha(180);

            paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            Rect bounds1 = new Rect();
            Rect bounds2 = new Rect();

            paint.getTextBounds("IQ Test", 0, "IQ Test".length(), bounds1);
            paint.getTextBounds("by Sample Labs", 0, "by Sample Labs".length(), bounds2);

            // Baselines come from the root view height using integer division. For example, with a
            // height of 2000, a first-line text height of 18 and a second-line height of 24, the
            // baselines are 991 and 1012.
            canvas.drawText("IQ Test", 15, getWindow().getDecorView().getRootView().getHeight() / 2 - bounds1.height() / 2, paint);
            canvas.drawText("by Sample Labs", 15, getWindow().getDecorView().getRootView().getHeight() / 2 + bounds1.height() - bounds2.height() / 2 + bounds2.height() / 4, paint);
        } catch (Exception e) {
        }

        File file = new File(filePath);
        try {
            OutputStream fout = new FileOutputStream(file);
            // JPEG quality 90 of 100 keeps the file smaller than a lossless save.
            b.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        // Null is returned above when writing failed.
        return Uri.fromFile(new File(filePath));
    }

    /**
     * Reacts to any request code, and shares only when the first result is granted. This class
     * makes one request, with code 1, from isStoragePermissionGranted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareIt();
        }
    }
}
