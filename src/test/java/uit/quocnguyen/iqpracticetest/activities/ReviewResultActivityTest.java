/*
 * Seeds the review database and image folders the way a finished test would, then opens the review
 * screen and checks what it shows. storeAnswers writes one question JPEG and one answer JPEG per
 * answer, named by index. It then inserts matching rows, numbered from Rule1, on a background
 * thread. openReview launches the screen and idles the looper. The main test follows a
 * three-answer review through its counts, coloured tiles, the correct-answer dialog, sharing and
 * Back; the other checks the empty state.
 */
package uit.quocnguyen.iqpracticetest.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import uit.quocnguyen.iqpracticetest.AppTestSupport;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.ImageSaver;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultDatabase;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultItem;
import uit.quocnguyen.iqpracticetest.dialogs.CheckCorrectAnswerDialog;

import static org.robolectric.Shadows.shadowOf;

public class ReviewResultActivityTest extends AppTestSupport {

    /** Stores a test's answers and images as the test screen does. */
    public static void storeAnswers(boolean... correct) throws Exception {
        // One solid blue 60 by 60 bitmap is saved as every question and answer picture, so only
        // the file names differ.
        Bitmap image = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        ReviewResultItem[] items = new ReviewResultItem[correct.length];
        for (int i = 0; i < correct.length; i++) {
            new ImageSaver(app()).setDirectoryName(ImageSaver.QUESTION_DIRECTORY_NAME).setFileName(i + "_question.jpeg").saveJPEG(image);
            new ImageSaver(app()).setDirectoryName(ImageSaver.ANSWER_DIRECTORY_NAME).setFileName(i + "_answer.jpeg").saveJPEG(image);
            // Index i maps to rule i + 1 and to the files i_question.jpeg and i_answer.jpeg; every
            // row shares the leading 24 and the time string "t".
            items[i] = new ReviewResultItem(24, "t", "Rule" + (i + 1), i + "_question.jpeg", i + "_answer.jpeg", correct[i]);
        }
        // Room rejects database calls on the main thread, so the insert runs on its own thread.
        // join makes the rows present before any screen opens.
        Thread write = new Thread(() -> ReviewResultDatabase.getInstance(app()).getReviewResultItemDao().insert(items));
        write.start();
        write.join();
    }

    public static ReviewResultActivity openReview() {
        ReviewResultActivity review = Robolectric.buildActivity(ReviewResultActivity.class,
                new Intent(app(), ReviewResultActivity.class)).setup().get();
        idle();
        return review;
    }

    @Test
    public void reviewListsTheLastTestWithThumbnailsCountsAndTheRightAnswers() throws Exception {
        storeAnswers(true, false, true);
        ReviewResultActivity review = openReview();
        RecyclerView list = review.findViewById(R.id.rvReviewResult);
        // The list fills asynchronously, so the test polls until an adapter is set and all three
        // rows are laid out.
        waitFor("the list", () -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The counts follow the stored flags: two true and one false.
        assertEquals(review.getString(R.string.correct) + "(2)", ((TextView) review.findViewById(R.id.tvCorrect)).getText().toString());
        assertEquals(review.getString(R.string.incorrect) + "(1)", ((TextView) review.findViewById(R.id.tvIncorrect)).getText().toString());
        assertEquals(View.VISIBLE, review.findViewById(R.id.flList).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.flEmpty).getVisibility());
        // The progress overlay hides only after delayed work, so the clock is advanced 1100 ms
        // first.
        shadowOf(review.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, review.findViewById(R.id.flProgress).getVisibility());

        // Children follow the stored order here: child 0 is answer 0, which is right, and child 1
        // is answer 1, which is wrong.
        View right = list.getChildAt(0), wrong = list.getChildAt(1);
        assertEquals(review.getColor(R.color.correct_color), ((ColorDrawable) right.findViewById(R.id.linBottom).getBackground()).getColor());
        assertEquals(review.getColor(R.color.incorrect_color), ((ColorDrawable) wrong.findViewById(R.id.linBottom).getBackground()).getColor());
        // The correct-answer link is hidden on a right answer's tile.
        assertEquals(View.GONE, right.findViewById(R.id.tvCorrectAnswer).getVisibility());
        waitFor("the thumbnails", () -> ((ImageView) right.findViewById(R.id.ivQuestionThumb)).getDrawable() != null);

        wrong.findViewById(R.id.tvCorrectAnswer).performClick();
        idle();
        CheckCorrectAnswerDialog answer = dialog(review, CheckCorrectAnswerDialog.class);
        assertNotNull(answer);
        // The dialog gets the file name stored for answer 1, not a full path.
        assertEquals("1_answer.jpeg", answer.getCorrectAnswerUrl());
        ImageView image = answer.getView().findViewById(R.id.ivCorrectAnswer);
        // The saved answer image appears only later, so the test polls for it.
        waitFor("the saved answer image", () -> image.getDrawable() != null);
        answer.getView().findViewById(R.id.ivExit).performClick();
        idle();
        assertNull(dialog(review, CheckCorrectAnswerDialog.class));

        wrong.findViewById(R.id.ivShare).performClick();
        idle();
        // Sharing a tile writes the image to a fixed file in external files and sends it as
        // image/jpeg through the same provider authority.
        Intent share = started(review).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("uit.quocnguyen.iqpracticetest.provider", stream.getAuthority());
        assertTrue(new File(app().getExternalFilesDir(null), "iq_test_share_question.jpg").length() > 0);

        click(review, R.id.tvBack);
        assertTrue(review.isFinishing());
    }

    @Test
    public void reviewWithNoAnswersShowsTheEmptyState() throws Exception {
        // Nothing is stored first, so the screen must show the empty frame and hide both the list
        // and the progress overlay.
        ReviewResultActivity review = openReview();
        waitFor("the empty state", () -> review.findViewById(R.id.flEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, review.findViewById(R.id.flList).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.flProgress).getVisibility());
    }
}
