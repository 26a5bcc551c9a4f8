/*
 * Checks the ad rules through the click counter in SharedPreferenceUtils. Ads show while the count
 * is ten or fewer. A banner tap on the home, age or review screen adds one, and so does each
 * interstitial shown at submit, at time-out, or on a sixth look at a right answer in the review.
 * The asserted counts assume each test starts at zero, which the fresh storage of AppTestSupport
 * gives.
 */
package uit.quocnguyen.iqpracticetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;

import java.time.Duration;

import uit.quocnguyen.iqpracticetest.activities.BaseActivity;
import uit.quocnguyen.iqpracticetest.activities.HomeActivity;
import uit.quocnguyen.iqpracticetest.activities.InformBeforeStartActivity;
import uit.quocnguyen.iqpracticetest.activities.ReviewResultActivity;
import uit.quocnguyen.iqpracticetest.activities.ReviewResultActivityTest;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.fragments.BaseFragment;

public class AdsTest extends AppTestSupport {

    private static int clicks() {
        return SharedPreferenceUtils.getNumberClickAds(app());
    }

    /**
     * Only raises the count, saving one click at a time until the stored count reaches count; it
     * does nothing if the count is already there or above.
     */
    private static void setClicks(int count) {
        while (clicks() < count) SharedPreferenceUtils.onSaveNumberClickAds(app());
    }

    /**
     * Each banner screen holds exactly one child in its ad root, the BannerView; the assert fails
     * on zero children or on several.
     */
    private static BannerView banner(BaseActivity screen) {
        ViewGroup root = screen.findViewById(R.id.unityads_layout_root);
        assertEquals(1, root.getChildCount());
        return (BannerView) root.getChildAt(0);
    }

    @Test
    public void adsAreShownWhileTodaysClicksAreTenOrFewer() {
        HomeActivity home = startApp();
        // At ten clicks ads still show, and the eleventh saved click turns them off, so ten itself
        // is still allowed.
        setClicks(10);
        assertTrue(home.isCanShowAds());
        SharedPreferenceUtils.onSaveNumberClickAds(app());
        assertFalse(home.isCanShowAds());
    }

    @Test
    public void bannerScreensHoldABannerWhoseClicksCount() {
        HomeActivity home = startApp();
        BannerView homeBanner = banner(home);
        assertEquals("IQTestBanner", homeBanner.getPlacementId());
        assertTrue(homeBanner.isShown());
        // One tap on the banner is counted once, taking the count from 0 to 1.
        homeBanner.performClick();
        assertEquals(1, clicks());

        click(home, R.id.btnStart);
        InformBeforeStartActivity age = follow(home, InformBeforeStartActivity.class);
        assertEquals("IQTestBannerTwo", banner(age).getPlacementId());
        banner(age).performClick();
        assertEquals(2, clicks());

        // The review screen's banner uses the first placement again and counts the third click.
        ReviewResultActivity review = ReviewResultActivityTest.openReview();
        assertEquals("IQTestBanner", banner(review).getPlacementId());
        banner(review).performClick();
        assertEquals(3, clicks());
    }

    @Test
    public void interstitialShowsAtSubmitAndItsCompletionCounts() throws Exception {
        MainActivity test = MainActivityTest.startTest();
        for (BaseFragment question : MainActivityTest.questions(test)) {
            question.getCorrectAnswerView().performClick();
        }
        // Lets the work posted by the answer clicks finish before submitting.
        idle();
        test.findViewById(R.id.tvResult).performClick();
        // Submit finishes the test screen, and the interstitial shown on the way counts as the one
        // click.
        waitFor("the result", test::isFinishing);
        idle();
        assertEquals(1, clicks());
    }

    @Test
    public void interstitialShowsAtTimeOutUnlessTheClickLimitIsPassed() throws Exception {
        MainActivity test = MainActivityTest.startTest();
        // Thirty-seven minutes of looper time run past the 36-minute timer, so the time-out fires
        // and finishes the screen.
        shadowOf(test.getMainLooper()).idleFor(Duration.ofMinutes(37));
        assertTrue(test.isFinishing());
        assertEquals(1, clicks());

        // Eleven is past the limit of ten, so the second time-out shows no interstitial and the
        // count stays at 11.
        setClicks(11);
        MainActivity another = MainActivityTest.startTest();
        shadowOf(another.getMainLooper()).idleFor(Duration.ofMinutes(37));
        assertTrue(another.isFinishing());
        assertEquals(11, clicks());
    }

    @Test
    public void everySixthLookAtARightAnswerInTheReviewShowsAnInterstitial() throws Exception {
        ReviewResultActivityTest.storeAnswers(false);
        ReviewResultActivity review = ReviewResultActivityTest.openReview();
        RecyclerView list = review.findViewById(R.id.rvReviewResult);
        // Waits until the review list has laid out its one row before reaching into it.
        waitFor("the list", () -> list.getChildCount() == 1);
        View correctAnswer = list.getChildAt(0).findViewById(R.id.tvCorrectAnswer);
        // Five looks count nothing; the sixth brings the interstitial, which adds the one click.
        for (int tap = 1; tap <= 5; tap++) correctAnswer.performClick();
        idle();
        assertEquals(0, clicks());
        correctAnswer.performClick();
        idle();
        assertEquals(1, clicks());
    }
}
