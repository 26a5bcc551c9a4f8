/*
 * Shows the saved review results as a two-column grid. It loads them from the database on a
 * background thread, then moves back to the UI thread to fill the counts, the adapter and the
 * visibility of each panel. The adapter calls back through OnShareThisQuestionListener. A share
 * request captures the question view into a watermarked JPEG and sends it through a share chooser;
 * on Android 6 to 9 it first needs the storage permission. An ad request shows a Unity Ads
 * interstitial when one is loaded. The interstitial is loaded when ads initialization completes
 * and reloaded after each completed show, and banner and ad clicks are counted through
 * SharedPreferenceUtils.
 */
package uit.quocnguyen.iqpracticetest.activities;

import android.Manifest;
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import uit.quocnguyen.iqpracticetest.MyApplication;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.ReviewResultAdapter;
import uit.quocnguyen.iqpracticetest.commons.ImageUtils;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultDatabase;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultItem;
import uit.quocnguyen.iqpracticetest.interfaces.OnShareThisQuestionListener;

public class ReviewResultActivity extends BaseActivity implements View.OnClickListener, BannerView.IListener,
        IUnityAdsLoadListener, IUnityAdsShowListener {
    /**
     * Filled by the background thread in onCreate and read only inside the runOnUiThread block
     * that follows, so the UI code runs only after the query has returned.
     */
    List<ReviewResultItem> mReviewResultItems;
    public static int REQUEST_CODE = 28902;
    MyApplication myApplication;
    RecyclerView rvReviewResult;
    GridLayoutManager gridLayoutManager;
    ReviewResultAdapter mReviewResultAdapter;
    LinearLayout linList;
    FrameLayout flList, flEmpty;
    TextView tvCorrect, tvIncorrect;
    private BannerView bannerView;
    private String placementID = "IQTestBanner";
    private String iqTestInterstitialPlacementID = "IQTestInterstitial";
    private boolean isFullScreenAdsLoaded = false;
    /**
     * Overlay that covers the grid while results load; it is hidden at once for an empty result,
     * and one second after the adapter is attached otherwise.
     */
    private FrameLayout flProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_result);
        findViewById(R.id.tvBack).setOnClickListener(this);
        rvReviewResult = findViewById(R.id.rvReviewResult);
        linList = findViewById(R.id.linList);
        flList = findViewById(R.id.flList);
        flEmpty = findViewById(R.id.flEmpty);
        tvCorrect = findViewById(R.id.tvCorrect);
        tvIncorrect = findViewById(R.id.tvIncorrect);
        flProgress = findViewById(R.id.flProgress);
        // The 320 by 50 banner reports to this activity's onBanner callbacks and is placed in the
        // unityads_layout_root container.
        bannerView = new BannerView(this, placementID, new UnityBannerSize(320, 50));
        bannerView.setListener(this);
        bannerView.load();
        ((RelativeLayout) findViewById(R.id.unityads_layout_root)).addView(bannerView);

        // The database query runs off the main thread; every view change is posted back through
        // runOnUiThread because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mReviewResultItems = ReviewResultDatabase.getInstance(ReviewResultActivity.this).getReviewResultItemDao()
                        .getAllReviewResultItems();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result shows the empty placeholder instead of the grid.
                        if (mReviewResultItems != null && mReviewResultItems.size() != 0) {
                            flList.setVisibility(View.VISIBLE);
                            flEmpty.setVisibility(View.GONE);
                            // Example: three items with isCorrect true, false and true give "(2)"
                            // after the correct label and "(1)" after the incorrect label.
                            int correctCount = 0, incorrectCount = 0;
                            for (int i = 0; i < mReviewResultItems.size(); i++) {
                                if (mReviewResultItems.get(i).isCorrect) {
                                    correctCount++;
                                } else {
                                    incorrectCount++;
                                }
                            }
                            tvCorrect.setText(getResources().getString(R.string.correct) + "(" + correctCount + ")");
                            tvIncorrect.setText(getResources().getString(R.string.incorrect) + "(" + incorrectCount + ")");
                            mReviewResultAdapter = new ReviewResultAdapter(myApplication, mReviewResultItems, ReviewResultActivity.this,
                                    R.layout.review_result_item, new OnShareThisQuestionListener() {
                                @Override
                                public void onShareThisQuestion(View viewQuestion) {
                                    // Kept so onRequestPermissionsResult can still share this view
                                    // after the user answers a permission request.
                                    mCurrentSharedQuestion = viewQuestion;
                                    if (isStoragePermissionGranted()) {
                                        shareIt(mCurrentSharedQuestion);
                                    }
                                }

                                @Override
                                public void onShowFullScreenAds() {
                                    // Both conditions must hold. isFullScreenAdsLoaded turns true
                                    // only in onUnityAdsAdLoaded and false again on a load
                                    // failure or once an ad has been shown.
                                    if (isCanShowAds() && isFullScreenAdsLoaded) {
                                        UnityAds.show(ReviewResultActivity.this, iqTestInterstitialPlacementID, new UnityAdsShowOptions(),
                                                ReviewResultActivity.this);
                                    }
                                }
                            });
                            // Two cells per row.
                            gridLayoutManager = new GridLayoutManager(ReviewResultActivity.this, 2);
                            rvReviewResult.setLayoutManager(gridLayoutManager);
                            rvReviewResult.setAdapter(mReviewResultAdapter);
                            // This Handler is created on the UI thread, so the overlay is hidden
                            // on the main thread one second after the grid gets its adapter.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flProgress.setVisibility(View.GONE);
                                }
                            }, 1000);
                        } else {
                            flList.setVisibility(View.GONE);
                            flEmpty.setVisibility(View.VISIBLE);
                            flProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();


    }

    /**
     * True from Android 10 (API 29) upward.
     */
    private boolean isEqualOrBigger10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns true at once below API 23 and from API 29 on. Only on API 23 to 28 does it check
     * WRITE_EXTERNAL_STORAGE. If that is missing, it starts a request with code 1 and returns
     * false, so sharing waits for onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isEqualOrBigger10()) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return false;
                }
            } else {
                return true;
            }

        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Last view handed to onShareThisQuestion; it stays set after sharing and is replaced by the
     * next request.
     */
    private View mCurrentSharedQuestion;

    /**
     * The second setDataAndType replaces the first, so the intent data is the FileProvider content
     * URI under the "<package>.provider" authority. EXTRA_STREAM carries that content URI too.
     */
    protected void shareIt(View viewQuestion) {
        Uri uri = captureScreen(viewQuestion);
        // Nothing is shared when the image could not be written.
        if (uri == null) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setDataAndType(uri, "image/jpeg");
        shareIntent.setDataAndType(FileProvider.getUriForFile(this, getApplicationContext().getPackageName()
                + ".provider", new File(uri.getPath())), "image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "IQ Test, Sample Studio : https://play.google.com/store/apps/details?id=uit" +
                ".quocnguyen.iqpracticetest");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareIntent.getData());
        startActivity(Intent.createChooser(shareIntent, "Share This Question"));
    }

    /**
     * Always writes the same file in the app's own external files directory, which needs no
     * permission, so each share overwrites the last image. Returns null when writing failed.
     */
    private Uri captureScreen(View viewQuestion) {
        String mPath = getExternalFilesDir(null).toString() + "/" + "iq_test_share_question" + ".jpg";
        // If drawing on this bitmap throws, for example because a Canvas rejects an immutable
        // bitmap, the catch below swallows it and the image is saved without the text.
        Bitmap b = ImageUtils.loadBitmapFromQuestionView(viewQuestion);
        try {
            // Draw the watermark text over the captured question
            Canvas canvas = new Canvas(b);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(15);
            paint.setAlpha(180);
            paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            Rect boundsName = new Rect(), boundsAbout = new Rect();
            paint.getTextBounds("IQ Test", 0, "IQ Test".length(), boundsName);
            paint.getTextBounds("by Sample Studio", 0, "by Sample Studio".length(), boundsAbout);
            // Both text lines start 15 px from the left, and integer division sets the baselines.
            // With a view height of 400 and a text height of 12, the first baseline is 200 - 6 =
            // 194.
            canvas.drawText("IQ Test", 15, viewQuestion.getHeight() / 2 - boundsName.height() / 2, paint);
            // Same example with a second text height of 16: 200 + 12 - 8 + 4 = 208, so the second
            // line sits just under the first.
            canvas.drawText("by Sample Studio", 15, viewQuestion.getHeight() / 2 + boundsName.height() - boundsAbout.height() / 2
                    + boundsAbout.height() / 4, paint);
        } catch (Exception e) {
        }

        File imageFile = new File(mPath);
        FileOutputStream outputStream = null;
        try {
            // FileOutputStream replaces any earlier content of the fixed file; the JPEG is written
            // at quality 90.
            outputStream = new FileOutputStream(imageFile);
            b.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return Uri.fromFile(new File(mPath));
    }

    /**
     * Only the first result is checked, because a single permission is requested; a denial leaves
     * the pending question unshared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mCurrentSharedQuestion != null) {
                shareIt(mCurrentSharedQuestion);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero animation resources turn off the transition when this activity leaves the
        // foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()) {
            default:
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBannerLoaded(BannerView bannerAdView) {

    }

    /**
     * Each banner click raises the stored ad-click count.
     */
    @Override
    public void onBannerClick(BannerView bannerAdView) {
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }

    /**
     * The first interstitial load starts here, after the base class has handled the end of ads
     * initialization.
     */
    @Override
    public void onInitializationComplete() {
        super.onInitializationComplete();
        UnityAds.load(iqTestInterstitialPlacementID, this);
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        isFullScreenAdsLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        // The flag stays false, so onShowFullScreenAds does nothing until a later load succeeds;
        // no new load is started here.
        isFullScreenAdsLoaded = false;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {
        // Interstitial clicks use the same counter as banner clicks.
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // A completed show also raises the same counter, so one interstitial that is clicked and
        // finished counts twice.
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
        // A shown interstitial is used up: the next one is loaded for a later show.
        isFullScreenAdsLoaded = false;
        UnityAds.load(iqTestInterstitialPlacementID, this);
    }
}
