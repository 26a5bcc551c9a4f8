/*
 * Pre-test screen where the user picks an age group from the R.array.ages list with left and right
 * arrows before starting. The chosen index is read from SharedPreferenceUtils on entry and saved
 * on every change, so the last choice comes back on the next visit. Start shows a progress layer,
 * opens MainActivity and finishes this screen. A 320x50 Unity banner is loaded with the same click
 * counting and failure handling as the home screen.
 */
package uit.quocnguyen.iqpracticetest.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import uit.quocnguyen.iqpracticetest.MainActivity;
import uit.quocnguyen.iqpracticetest.MyApplication;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.commons.ViewUtils;

public class InformBeforeStartActivity extends BaseActivity implements View.OnClickListener, BannerView.IListener {
    MyApplication myApplication;
    String[] ages;
    /**
     * The initial 3 is overwritten in onCreate by the saved index before it is ever read.
     */
    int position = 3;
    private TextView tvAges;
    private LinearLayout linSelectAge;

    private String placementID = "IQTestBannerTwo";
    private BannerView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_before_start);
        // The cast throws ClassCastException unless the manifest declares MyApplication as the
        // application class.
        myApplication = (MyApplication) getApplication();
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnLeft).setOnClickListener(this);
        findViewById(R.id.btnRight).setOnClickListener(this);
        tvAges = findViewById(R.id.tvAges);
        ages = getResources().getStringArray(R.array.ages);
        position = SharedPreferenceUtils.getPositionOfAgeInList(this);
        // The saved index must lie in 0..ages.length-1; ages[position] throws for any value
        // outside that range.
        tvAges.setText(ages[position]);

        // Any failure here is swallowed and leaves the age selector visible.
        try {
            linSelectAge = findViewById(R.id.linSelectAge);
            float density = getResources().getDisplayMetrics().density;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // E.g. 720x1080 pixels gives 1.5, below 1.6, so the selector is hidden; 1080x2160
            // gives 2.0 and keeps it unless density is exactly 1.
            float ratioHW = (float) screenHeight / screenWidth;
            // Hide the age selector on short or low-density screens
            if (ratioHW < 1.6f || density == 1f) {
                linSelectAge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        bannerView = new BannerView(this, placementID, new UnityBannerSize(320, 50));
        bannerView.setListener(this);
        bannerView.load();
        ((RelativeLayout) findViewById(R.id.unityads_layout_root)).addView(bannerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStart:
                findViewById(R.id.flProgress).setVisibility(View.VISIBLE);
                ViewUtils.onAddDelayTimeForClick(findViewById(R.id.btnStart));
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes this screen from the back stack, so leaving MainActivity
                // returns to whatever started this screen.
                finish();
                break;
            case R.id.btnLeft:
                // The arrows clamp the index to the array bounds: with five ages, left at 0 and
                // right at 4 do nothing, and each real move is saved immediately.
                if (position > 0) {
                    position--;
                    tvAges.setText(ages[position]);
                    SharedPreferenceUtils.onSavePositionOfAgeInList(this, position);
                }
                break;
            case R.id.btnRight:
                if (position < ages.length - 1) {
                    position++;
                    tvAges.setText(ages[position]);
                    SharedPreferenceUtils.onSavePositionOfAgeInList(this, position);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {

    }

    @Override
    public void onBannerClick(BannerView bannerView) {
        SharedPreferenceUtils.onSaveNumberClickAds(getApplicationContext());
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        try {
            ((RelativeLayout) findViewById(R.id.unityads_layout_root)).removeAllViews();
            bannerView.destroy();
        } catch (Exception e) {

        }
    }
}
