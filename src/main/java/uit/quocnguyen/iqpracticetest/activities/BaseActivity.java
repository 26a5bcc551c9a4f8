/*
 * Shared base for the app's screens: each screen extending it starts Unity Ads initialization with
 * the application context in onCreate, with this activity as the listener for the empty callbacks.
 * Subclasses can ask whether ads may still be shown from a stored click count.
 */
package uit.quocnguyen.iqpracticetest.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;

public class BaseActivity extends AppCompatActivity implements IUnityAdsInitializationListener {

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private boolean testMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityAds.initialize(getApplicationContext(), unityGameID, testMode, this);

    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }

    /**
     * True while the stored ad-click count is at most 10; e.g. a count of 10 gives true and 11
     * gives false.
     */
    public boolean isCanShowAds() {
        return SharedPreferenceUtils.getNumberClickAds(getApplicationContext()) <= 10;
    }

}
