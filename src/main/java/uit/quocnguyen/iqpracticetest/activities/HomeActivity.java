/*
 * Home screen: it wires the start, exit, rate, share and premium controls to their actions, hides
 * the top icon on screens that are too short, and loads a 320x50 Unity banner into the ads
 * container. Banner clicks raise the persisted ad-click count that BaseActivity.isCanShowAds
 * reads. Exit and back both consult AppRate.app_launched first, and back needs a second press
 * within two seconds to leave.
 */
package uit.quocnguyen.iqpracticetest.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.AppRate;
import uit.quocnguyen.iqpracticetest.commons.GoogleServicesUtils;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.commons.Utils;
import uit.quocnguyen.iqpracticetest.commons.ViewUtils;

public class HomeActivity extends BaseActivity implements View.OnClickListener, BannerView.IListener{
    private TextView tvDownloadPremiumVersion;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    private BannerView bannerView;
    /**
     * Unity placement for this screen's banner; the next screen loads its own placement.
     */
    private String placementID = "IQTestBanner";
    private ImageView ivIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.ivExit).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivRate).setOnClickListener(this);
        findViewById(R.id.ivPro).setOnClickListener(this);
        tvDownloadPremiumVersion = findViewById(R.id.tvDownloadPremiumVersion);
        tvDownloadPremiumVersion.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDownloadPremiumVersion.setOnClickListener(this);

        // Any failure while reading the display metrics is swallowed, so the icon simply stays
        // visible.
        try {
            ivIcon = findViewById(R.id.ivIcon);
            float density = getResources().getDisplayMetrics().density;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // Height over width in pixels, e.g. 1080x1920 gives about 1.78 and keeps the icon,
            // while 720x1080 gives 1.5 and hides it; a landscape screen gives less than 1, so it
            // hides too.
            float ratioHW = (float) screenHeight / screenWidth;
            // Hide the icon on short or low-density screens
            if (ratioHW < 1.6f || density == 1f) {
                ivIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // The listener is set before load so that clicks and load failures reach the callbacks
        // below; the banner is added to the container at once, before it has finished loading.
        bannerView = new BannerView(this, placementID, new UnityBannerSize(320, 50));
        bannerView.setListener(this);
        bannerView.load();
        ((RelativeLayout) findViewById(R.id.unityads_layout_root)).addView(bannerView);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStart:
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.btnStart));
                startActivity(new Intent(this, InformBeforeStartActivity.class));
                break;
            case R.id.ivExit:
                // Closes only when AppRate.app_launched returns false; otherwise the screen stays
                // open.
                if (!AppRate.app_launched(this))
                    finish();
                break;
            case R.id.ivRate:
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.ivRate));
                // Records the rating click with AppRate before opening the app's rating page.
                AppRate.clickedRatingButton(this);
                Utils.openAppRating(this);
                break;
            case R.id.ivShare:
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.ivShare));
                Utils.onShareThisApp(this);
                break;
            case R.id.ivPro:
                GoogleServicesUtils.openIQTestPro(this);
                break;
            // Same destination as ivPro, but opened with the application context instead of the
            // activity.
            case R.id.tvDownloadPremiumVersion:
                GoogleServicesUtils.openIQTestPro(getApplicationContext());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedAction();
    }

    /**
     * When AppRate.app_launched returns true nothing else happens on this press. Otherwise, e.g. a
     * press at 0 s shows the toast, a press at 1.5 s exits, but a press at 2.5 s finds the flag
     * cleared and shows the toast again.
     */
    public void onBackPressedAction() {
        if (!AppRate.app_launched(this)) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, this.getResources().getString(R.string.tap_twice_to_exit), Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the reset runs there and never
            // overlaps the back-press check.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {

    }

    @Override
    public void onBannerClick(BannerView bannerView) {
        // Each banner click increments the persisted count that isCanShowAds compares against 10.
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // Clears the whole ads container, not just this banner, and destroys the banner that
        // failed; errors here are ignored.
        try {
            ((RelativeLayout) findViewById(R.id.unityads_layout_root)).removeAllViews();
            bannerView.destroy();
        } catch (Exception e) {

        }
    }
}
