/*
 * Builds the result screen straight from the extras the test screen sends and reads back what it
 * shows. The extras are the correct answers, the milliseconds left on the timer and a time string,
 * and the screen shows the IQ, its band, the counts and the time used. Worked cases pin the
 * scoring table. Two results in a row check the highest score and test count kept in shared
 * preferences. Other checks cover the share offer at a high score, the screenshot shared through a
 * content provider, and where each button leads.
 */
package uit.quocnguyen.iqpracticetest.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import uit.quocnguyen.iqpracticetest.AppTestSupport;
import uit.quocnguyen.iqpracticetest.MainActivity;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.dialogs.ShareHighScoreDialog;

public class ResultActivityTest extends AppTestSupport {

    /**
     * Milliseconds in a minute, because the timer extra is in milliseconds.
     */
    private static final long MINUTE = 60 * 1000;

    /** The result screen as the test screen opens it: the extras carry the time left on the timer. */
    private static ResultActivity result(int correct, long millisLeft) {
        // Time used is 36 minutes minus the time left, as the cases show: 26 minutes left means 10
        // used, and 6 left means 30 used.
        Intent intent = new Intent(app(), ResultActivity.class)
                .putExtra("NUMBER_CORRECT_ANSWER", correct)
                .putExtra("TOTAL_ANSWER_TIME", millisLeft)
                .putExtra("TIME", "12:00");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle();
        return result;
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsScoreBandTimeCountsAndKeepsTheHighestScore() {
        // 15 right with 10 minutes used: base 114 plus a bonus of 20 - 10.
        ResultActivity first = result(15, 26 * MINUTE);
        String[] bands = first.getResources().getStringArray(R.array.iq_classify_arr);
        // 124 falls in band 1 of iq_classify_arr.
        assertEquals("124", text(first, R.id.tvYourIQ));
        assertEquals(bands[1], text(first, R.id.tvYourIQClassify));
        assertEquals(first.getString(R.string.correct_answer) + " 15/25", text(first, R.id.tvCorrectAnswer));
        assertEquals(first.getString(R.string.total_time) + " 10:00", text(first, R.id.tvTotalTime));
        assertEquals(first.getString(R.string.the_highest_your_iq) + " 124", text(first, R.id.tvHighestScore));
        // Each result screen opened adds one to the stored test count.
        assertEquals(1, SharedPreferenceUtils.getTotalNumberTest(app()));
        assertNotNull(dialog(first, ShareHighScoreDialog.class));

        // 5 right with 35 minutes used scores 44 with no bonus. The highest-score line still shows
        // 124, so a lower score leaves the stored best alone.
        ResultActivity second = result(5, MINUTE);
        assertEquals("44", text(second, R.id.tvYourIQ));
        assertEquals(second.getString(R.string.the_highest_your_iq) + " 124", text(second, R.id.tvHighestScore));
        assertEquals(2, SharedPreferenceUtils.getTotalNumberTest(app()));
        assertNull("no share offer below 120", dialog(second, ShareHighScoreDialog.class));
    }

    @Test
    public void scoreBandsAndTimeBonusFollowTheRules() {
        // {correct answers, minutes left, IQ, band}
        long[][] cases = {
                {0, 30, 0, 6},      // nothing right: no bonus however fast
                {1, 6, 12, 6},      // 30 minutes used: no bonus
                {8, 26, 78, 5},     // 68 + 10
                {10, 35, 84, 4},    // under 1.5 minutes used: no bonus
                {10, 30, 98, 3},    // 84 + 14
                {12, 33, 113, 2},   // 96 + 17
                {20, 11, 134, 0},   // 25 minutes used: no bonus
                {25, 34, 162, 0},   // 134 + 10 + 18
        };
        for (long[] c : cases) {
            // Each case opens a new screen, and the shown IQ and band must depend only on this
            // case's extras.
            ResultActivity result = result((int) c[0], c[1] * MINUTE);
            String[] bands = result.getResources().getStringArray(R.array.iq_classify_arr);
            assertEquals("IQ for " + c[0] + " right, " + c[1] + " min left", String.valueOf(c[2]), text(result, R.id.tvYourIQ));
            assertEquals(bands[(int) c[3]], text(result, R.id.tvYourIQClassify));
        }
    }

    @Test
    public void shareSendsAWatermarkedScreenshotThroughTheFileProvider() {
        // All 25 right with 6 minutes used scores 158: 134 + 10 + a bonus of 20 - 6.
        ResultActivity result = result(25, 30 * MINUTE);
        ShareHighScoreDialog offer = dialog(result, ShareHighScoreDialog.class);
        assertEquals(result.getString(R.string.awesome) + ", IQ 158",
                ((TextView) offer.getView().findViewById(R.id.tvYourIQ)).getText().toString());
        offer.getView().findViewById(R.id.tvShare).performClick();
        idle();
        // Tapping Share dismisses the offer before the chooser starts.
        assertNull(dialog(result, ShareHighScoreDialog.class));

        Intent chooser = started(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Its stream is a content URI
        // under the app's provider authority, and the same URI is also set as the intent's data.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("uit.quocnguyen.iqpracticetest.provider", stream.getAuthority());
        assertEquals(stream, share.getData());
        // The screenshot is first written under a fixed name in the app's external files
        // directory.
        File shot = new File(app().getExternalFilesDir(null), "iq_test_practice.jpg");
        assertTrue(shot.length() > 0);

        // The on-screen share icon also starts a chooser.
        click(result, R.id.ivShare);
        assertEquals(Intent.ACTION_CHOOSER, started(result).getAction());
    }

    @Test
    public void buttonsTryAgainReviewRateProAndHome() {
        ResultActivity result = result(3, 20 * MINUTE);
        click(result, R.id.linReview);
        follow(result, ReviewResultActivity.class);
        click(result, R.id.ivRate);
        // Rate opens the store page of this app; Pro and the premium banner both open the premium
        // version's page.
        assertEquals("market://details?id=uit.quocnguyen.iqpracticetest", started(result).getDataString());
        click(result, R.id.ivPro);
        assertEquals("market://details?id=uit.quocnguyen.iqpracticetestpro", started(result).getDataString());
        click(result, R.id.linDownloadPremiumVersion);
        assertEquals("market://details?id=uit.quocnguyen.iqpracticetestpro", started(result).getDataString());
        // Try again starts MainActivity and finishes this screen.
        click(result, R.id.linTryAgain);
        assertEquals(MainActivity.class.getName(), started(result).getComponent().getClassName());
        assertTrue(result.isFinishing());

        // A second screen is needed because the first is already finishing.
        ResultActivity other = result(3, 20 * MINUTE);
        click(other, R.id.ivHome);
        assertTrue(other.isFinishing());
    }
}
