/*
 * Checks the home screen's buttons, the two-press back exit and the rate prompt. The tests drive
 * the prompt through the rater preferences file: dontshowagain set true marks the prompt done, and
 * a launch_count of 2 makes it due. Each test starts from fresh storage, so no state carries over
 * between them.
 */
package uit.quocnguyen.iqpracticetest.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import uit.quocnguyen.iqpracticetest.AppTestSupport;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.dialogs.PromoteAppDialog;

public class HomeActivityTest extends AppTestSupport {

    /**
     * Opens the rater's preferences file with mode 0, the private mode.
     */
    private SharedPreferences rater() {
        return app().getSharedPreferences("iqpracticetestapprater", 0);
    }

    @Test
    public void homeButtonsOpenTheAgeScreenShareRateAndPro() {
        HomeActivity home = startApp();

        // Start leads to the age screen, which must hold the ages view.
        click(home, R.id.btnStart);
        InformBeforeStartActivity age = follow(home, InformBeforeStartActivity.class);
        assertNotNull(age.findViewById(R.id.tvAges));

        click(home, R.id.ivShare);
        // Share starts a chooser wrapping an ACTION_SEND whose text ends with this app's store id.
        Intent chooser = started(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=uit.quocnguyen.iqpracticetest"));

        click(home, R.id.ivPro);
        Intent pro = started(home);
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("market://details?id=uit.quocnguyen.iqpracticetestpro", pro.getDataString());

        // The underlined text opens the same page, from the application context.
        click(home, R.id.tvDownloadPremiumVersion);
        // started(home) would not see this launch, so the application's shadow is read instead.
        assertEquals(pro.getDataString(), shadowOf(app()).getNextStartedActivity().getDataString());

        click(home, R.id.ivRate);
        assertEquals("market://details?id=uit.quocnguyen.iqpracticetest", started(home).getDataString());
        // Rating also sets dontshowagain, which is why the Exit below finishes without a prompt.
        assertTrue(rater().getBoolean("dontshowagain", false));

        // With the prompt done, Exit leaves at once.
        click(home, R.id.ivExit);
        assertNull(dialog(home, PromoteAppDialog.class));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        HomeActivity home = startApp();
        // Marking the prompt done keeps the back presses from showing it.
        rater().edit().putBoolean("dontshowagain", true).commit();

        home.onBackPressed();
        // The first press only shows the tap-twice toast.
        assertEquals(home.getString(R.string.tap_twice_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Past two seconds the first press is forgotten.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis());
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // A third press right after the second falls within two seconds, so the screen finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Two launches have been counted, so the prompt is due on the third. */
    private void promptDue() {
        // clear() drops dontshowagain and any other stored state before the count is set.
        rater().edit().clear().putLong("launch_count", 2).commit();
    }

    @Test
    public void ratePromptShowsOnExitAndBackUntilAnswered() {
        HomeActivity home = startApp();
        promptDue();

        // Cancel keeps the screen and marks the prompt done.
        click(home, R.id.ivExit);
        PromoteAppDialog prompt = dialog(home, PromoteAppDialog.class);
        assertNotNull(prompt);
        assertFalse(home.isFinishing());
        // Cancel closes the prompt and sets dontshowagain.
        prompt.getView().findViewById(R.id.tvCancel).performClick();
        idle();
        assertNull(dialog(home, PromoteAppDialog.class));
        assertTrue(rater().getBoolean("dontshowagain", false));

        // Rate us opens the store page and marks it done.
        promptDue();
        home.onBackPressed();
        idle();
        dialog(home, PromoteAppDialog.class).getView().findViewById(R.id.tvRateUs).performClick();
        idle();
        assertEquals("market://details?id=uit.quocnguyen.iqpracticetest", started(home).getDataString());
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Exit on the prompt closes the screen.
        promptDue();
        click(home, R.id.ivExit);
        dialog(home, PromoteAppDialog.class).getView().findViewById(R.id.tvExit).performClick();
        assertTrue(home.isFinishing());
        assertFalse(rater().getBoolean("dontshowagain", false));
    }
}
