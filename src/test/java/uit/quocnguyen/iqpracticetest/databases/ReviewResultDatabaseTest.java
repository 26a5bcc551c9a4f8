/*
 * Runs the review-result DAO directly against the Room database singleton. Each DAO call goes
 * through offMainThread, which starts a thread and joins it, so the lists it fills are complete
 * before the assertions run. One test round-trips two rows and then empties the table; the other
 * looks rows up by a set of time strings with a row limit.
 */
package uit.quocnguyen.iqpracticetest.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewResultDatabaseTest {

    /** Room refuses the main thread, so the DAO runs on another thread, as the app calls it. */
    private static void offMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join blocks until the work ends, and the thread's end makes its writes to the shared
        // lists visible to the test thread.
        thread.join();
    }

    @Test
    public void insertedItemsComeBackAndDeleteAllEmptiesTheTable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final ReviewResultItemDao dao = ReviewResultDatabase.getInstance(context).getReviewResultItemDao();
        final List<ReviewResultItem> items = new ArrayList<>();
        items.add(new ReviewResultItem(0, "1000", "Rule 12", "/q/0.jpg", "/a/0.jpg", true));
        items.add(new ReviewResultItem(1, "1000", "Rule 40", "/q/1.jpg", "/a/1.jpg", false));
        final List<List<ReviewResultItem>> read = new ArrayList<>();
        offMainThread(new Runnable() {
            @Override
            public void run() {
                // Clears first so rows left in the shared singleton by another test cannot change
                // the count.
                dao.deleteAll();
                dao.insert(items);
                read.add(dao.getAllReviewResultItems());
                dao.deleteAll();
                read.add(dao.getAllReviewResultItems());
            }
        });
        List<ReviewResultItem> stored = read.get(0);
        assertEquals(2, stored.size());
        assertEquals("Rule 12", stored.get(0).title);
        // The rule number comes from the title: "Rule 12" gives 12.
        assertEquals(12, stored.get(0).getRuleNumber());
        assertTrue(stored.get(0).isCorrect);
        // Rows come back in the order they were inserted.
        assertEquals("/a/1.jpg", stored.get(1).correct_answer_url);
        assertFalse(stored.get(1).isCorrect);
        assertTrue(read.get(1).isEmpty());
    }

    @Test
    public void lookupByTimeMatchesAnyOfTheGivenTimesUpToMax() throws Exception {
        final ReviewResultItemDao dao = ReviewResultDatabase.getInstance(RuntimeEnvironment.getApplication()).getReviewResultItemDao();
        final List<List<ReviewResultItem>> read = new ArrayList<>();
        offMainThread(new Runnable() {
            @Override
            public void run() {
                dao.insert(new ReviewResultItem(0, "1000", "Rule 1", "q0", "a0", true),
                        new ReviewResultItem(1, "2000", "Rule 2", "q1", "a1", true),
                        new ReviewResultItem(2, "3000", "Rule 3", "q2", "a2", false));
                // Times "1000" and "3000" match the first and third rows and skip "2000". The
                // first argument caps the count, so 10 returns both and 1 returns one.
                read.add(dao.getReviewResultItemByName(10, "1000", "3000"));
                read.add(dao.getReviewResultItemByName(1, "1000", "3000"));
            }
        });
        assertEquals(2, read.get(0).size());
        assertEquals("Rule 1", read.get(0).get(0).title);
        assertEquals("Rule 3", read.get(0).get(1).title);
        assertEquals(1, read.get(1).size());
    }
}
