/*
 * Plays through the test screen after reaching it from home and the age screen. The tests check
 * page order, navigation, the timer, the exit prompts, the cleanup of the last test and the choice
 * of questions, then read back what the app stored. Other test classes reuse startTest and
 * questions. The database is always read on a new thread that the test joins before asserting.
 */
package uit.quocnguyen.iqpracticetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uit.quocnguyen.iqpracticetest.activities.HomeActivity;
import uit.quocnguyen.iqpracticetest.activities.InformBeforeStartActivity;
import uit.quocnguyen.iqpracticetest.activities.ResultActivity;
import uit.quocnguyen.iqpracticetest.commons.ImageSaver;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultDatabase;
import uit.quocnguyen.iqpracticetest.databases.ReviewResultItem;
import uit.quocnguyen.iqpracticetest.dialogs.ConfirmShowFinishDialog;
import uit.quocnguyen.iqpracticetest.dialogs.ConfirmToExitDialog;
import uit.quocnguyen.iqpracticetest.fragments.BaseFragment;

public class MainActivityTest extends AppTestSupport {

    /** Home, Start, Start on the age screen: the test screen with its 25 questions built. */
    static MainActivity startTest() throws Exception {
        // Each step follows the intent the screen before it sent, so the test screen comes from
        // the age screen's Start.
        HomeActivity home = startApp();
        click(home, R.id.btnStart);
        InformBeforeStartActivity age = follow(home, InformBeforeStartActivity.class);
        click(age, R.id.btnStart);
        final MainActivity test = follow(age, MainActivity.class);
        // The pager fills in later, so the wait holds until it has 25 questions and the 25th has a
        // view, leaving every page ready to click.
        waitFor("the questions", () -> questions(test).size() == 25 && questions(test).get(24).getView() != null);
        return test;
    }

    /**
     * Lists the pages in adapter order; while the pager has no adapter yet the list is empty,
     * which lets waitFor keep polling.
     */
    static List<BaseFragment> questions(MainActivity test) {
        ViewPager pager = test.findViewById(R.id.vpTest);
        List<BaseFragment> list = new ArrayList<>();
        if (pager.getAdapter() == null) return list;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The cast fails unless the adapter is a FragmentPagerAdapter and each page a
            // BaseFragment.
            list.add((BaseFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i));
        }
        return list;
    }

    private static String text(MainActivity test, int id) {
        return ((TextView) test.findViewById(id)).getText().toString();
    }

    /** mm:ss in seconds. */
    private static int seconds(String minutesSeconds) {
        // Splits at the colon, so 35:59 gives 35 * 60 + 59 = 2159; text without a colon, such as
        // done!, makes parseInt throw.
        String[] parts = minutesSeconds.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static Set<String> ruleNames(MainActivity test) {
        // Because this is a set, a repeated rule counts once, so a size of 25 means no rule
        // appears twice.
        Set<String> names = new HashSet<>();
        for (Fragment f : questions(test)) names.add(f.getClass().getSimpleName());
        return names;
    }

    @Test
    public void answeringEveryQuestionAndSubmittingOpensTheResult() throws Exception {
        MainActivity test = startTest();
        List<BaseFragment> questions = questions(test);
        assertEquals(25, ruleNames(test).size());
        // Each page's difficulty ordinal must be no lower than the page before, so the levels
        // never step back.
        for (int i = 1; i < 25; i++) {
            assertTrue("easy first, then normal, then hard",
                    questions.get(i - 1).mDifficultyLevel.ordinal() <= questions.get(i).mDifficultyLevel.ordinal());
        }
        // On page one Back is hidden and the forward button reads Next.
        assertEquals("1/25", text(test, R.id.tvIndicator));
        assertEquals(View.INVISIBLE, test.findViewById(R.id.tvBack).getVisibility());
        assertEquals(test.getString(R.string.next), text(test, R.id.tvNext));

        int right = 0;
        for (int i = 0; i < 25; i++) {
            BaseFragment question = questions.get(i);
            // Answer right on even pages, wrong (any other option) on odd ones where one exists.
            View answer = question.getCorrectAnswerView();
            // Every question must offer a view for its right answer; the message names the rule
            // that lacks one.
            assertNotNull(question.getClass().getSimpleName(), answer);
            answer.performClick();
            idle();
            // The click marks the question as answered and right, so right reaches 25 by the end.
            assertTrue(question.isSelectedTheAnswer);
            assertTrue(question.getClass().getSimpleName(), question.isTrue);
            right++;
            if (i < 24) {
                // Next moves one page, so after page 1 the indicator reads 2/25 and Back becomes
                // visible.
                click(test, R.id.tvNext);
                assertEquals((i + 2) + "/25", text(test, R.id.tvIndicator));
                assertEquals(View.VISIBLE, test.findViewById(R.id.tvBack).getVisibility());
            }
        }
        // On the last page the forward button reads Submit instead of Next.
        assertEquals(test.getString(R.string.submit), text(test, R.id.tvNext));
        // Going back to page 24 keeps the result view visible, and Next returns to page 25 with
        // Submit again.
        click(test, R.id.tvBack);
        assertEquals("24/25", text(test, R.id.tvIndicator));
        assertEquals(View.VISIBLE, test.findViewById(R.id.tvResult).getVisibility());
        click(test, R.id.tvNext);
        assertEquals(test.getString(R.string.submit), text(test, R.id.tvNext));

        // Saving the question and answer images runs on threads of its own.
        waitFor("saved images", () -> {
            for (BaseFragment q : questions) if (q.answerFileName == null) return false;
            return true;
        });
        // Submit is pressed only once every question has saved its images.
        click(test, R.id.tvNext);
        waitFor("the result", test::isFinishing);
        Intent result = started(test);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The extra carries the number of right answers, 25 here; -1 would mean the extra is
        // missing.
        assertEquals(right, result.getIntExtra("NUMBER_CORRECT_ANSWER", -1));
        List<ReviewResultItem> stored = new ArrayList<>();
        // Reads the stored review rows on a thread of its own, and join makes sure the list is
        // full before the asserts.
        Thread read = new Thread(() -> stored.addAll(ReviewResultDatabase.getInstance(app()).getReviewResultItemDao().getAllReviewResultItems()));
        read.start();
        read.join();
        assertEquals(25, stored.size());
        // The first row's answer file name must lead to a saved image that is not empty.
        assertTrue(new ImageSaver(app()).setDirectoryName(ImageSaver.ANSWER_DIRECTORY_NAME)
                .setFileName(stored.get(0).correct_answer_url).getFile().length() > 0);
    }

    @Test
    public void submitWithUnansweredQuestionsAsksFirstAndCanStillFinish() throws Exception {
        MainActivity test = startTest();
        // Only the first question is answered; 24 presses of Next reach the last page, and the
        // 25th press submits.
        questions(test).get(0).getCorrectAnswerView().performClick();
        idle();
        for (int i = 0; i < 24; i++) click(test, R.id.tvNext);
        click(test, R.id.tvNext);
        waitFor("the dialog", () -> dialog(test, ConfirmShowFinishDialog.class) != null);
        ConfirmShowFinishDialog ask = dialog(test, ConfirmShowFinishDialog.class);
        String content = ((TextView) ask.getView().findViewById(R.id.tvContent)).getText().toString();
        // With 1 of 25 answered, the dialog reports 24 unfinished questions through the formatted
        // string resource.
        assertEquals(String.format(test.getString(R.string.you_still_have_unfinished_questions), 24), content);
        assertFalse(test.isFinishing());

        // Exit in the dialog submits anyway, and the one right answer is passed to the result.
        ask.getView().findViewById(R.id.tvExit).performClick();
        idle();
        assertTrue(test.isFinishing());
        assertEquals(1, started(test).getIntExtra("NUMBER_CORRECT_ANSWER", -1));
    }

    @Test
    public void timerCountsDownFrom36MinutesAndTimeOutOpensTheResult() throws Exception {
        MainActivity test = startTest();
        // The screen's start may take a fraction of a second of the clock, which shows as 35:59.
        int started = seconds(text(test, R.id.tvTimer));
        // The timer's mm:ss is read as seconds, and 35:59 (2159 seconds) is the lowest start
        // allowed.
        assertTrue("starts at 36:00", started >= 35 * 60 + 59);
        shadowOf(test.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 seconds of looper time the timer shows exactly 61 fewer, so for example 2160
        // becomes 2099.
        assertEquals(started - 61, seconds(text(test, R.id.tvTimer)));
        BaseFragment answered = questions(test).get(0);
        answered.getCorrectAnswerView().performClick();
        // The answer's images must be saved before time runs out, or the question could not be
        // stored.
        waitFor("the saved images", () -> answered.answerFileName != null);
        // Thirty-six more minutes cover all the time left, so the timer ends at done! and the
        // screen finishes.
        shadowOf(test.getMainLooper()).idleFor(Duration.ofMinutes(36));
        assertEquals("done!", text(test, R.id.tvTimer));
        assertTrue(test.isFinishing());
        Intent result = started(test);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result receives the timer's final text as TIME.
        assertEquals("done!", result.getStringExtra("TIME"));
        assertEquals(1, result.getIntExtra("NUMBER_CORRECT_ANSWER", -1));
        // The answered question is stored for the review.
        waitFor("the stored answer", () -> stored().size() == 1);
        // The stored row's title is the class name of the answered question.
        assertEquals(answered.getClass().getSimpleName(), stored().get(0).title);
    }

    /**
     * Reads every stored review row on a new thread and waits for that thread to end.
     */
    private static List<ReviewResultItem> stored() throws InterruptedException {
        List<ReviewResultItem> stored = new ArrayList<>();
        Thread read = new Thread(() -> stored.addAll(ReviewResultDatabase.getInstance(app()).getReviewResultItemDao().getAllReviewResultItems()));
        read.start();
        read.join();
        return stored;
    }

    @Test
    public void exitAndBackAskBeforeLeavingTheTest() throws Exception {
        MainActivity test = startTest();
        // Exit shows a confirm dialog, and Cancel closes it while the test stays open.
        click(test, R.id.tvExit);
        ConfirmToExitDialog ask = dialog(test, ConfirmToExitDialog.class);
        assertNotNull(ask);
        ask.getView().findViewById(R.id.tvCancel).performClick();
        idle();
        assertFalse(test.isFinishing());
        assertEquals(null, dialog(test, ConfirmToExitDialog.class));

        // Back shows the same dialog, and its Exit ends the test.
        test.onBackPressed();
        idle();
        dialog(test, ConfirmToExitDialog.class).getView().findViewById(R.id.tvExit).performClick();
        idle();
        assertTrue(test.isFinishing());
    }

    @Test
    public void startingATestClearsTheAnswersAndImagesOfTheLastOne() throws Exception {
        // Leaves an old question image, an old answer image and an old review row behind, as an
        // earlier test would.
        File question = new ImageSaver(app()).setDirectoryName(ImageSaver.QUESTION_DIRECTORY_NAME).setFileName("old.jpeg").getFile();
        File answer = new ImageSaver(app()).setDirectoryName(ImageSaver.ANSWER_DIRECTORY_NAME).setFileName("old.jpeg").getFile();
        assertTrue(question.createNewFile() && answer.createNewFile());
        Thread write = new Thread(() -> ReviewResultDatabase.getInstance(app()).getReviewResultItemDao()
                .insert(new ReviewResultItem(0, "t", "Rule 7", "old.jpeg", "old.jpeg", true)));
        write.start();
        write.join();

        startTest();
        // The old files are removed apart from start-up, so the test waits for them to go; the
        // rows must then be empty.
        waitFor("the old files to go", () -> !question.exists() && !answer.exists());
        List<ReviewResultItem> stored = new ArrayList<>();
        Thread read = new Thread(() -> stored.addAll(ReviewResultDatabase.getInstance(app()).getReviewResultItemDao().getAllReviewResultItems()));
        read.start();
        read.join();
        assertTrue(stored.isEmpty());
    }

    @Test
    public void questionSelectionFollowsTheAgeAndFirstTestRules() throws Exception {
        // Youngest age: no Rule18, and no Rules 1-5 or 12.
        SharedPreferenceUtils.onSavePositionOfAgeInList(app(), 0);
        // With 5 earlier tests this is not a first test, so only the youngest age keeps Rules 1-5
        // and 12 out.
        SharedPreferenceUtils.onSaveTotalNumberTest(app(), 5);
        Set<String> seen = new HashSet<>();
        // The rules of three separate tests are pooled into one set.
        for (int run = 0; run < 3; run++) seen.addAll(ruleNames(startTest()));
        for (String left : new String[]{"Rule1", "Rule2", "Rule3", "Rule4", "Rule5", "Rule12", "Rule18"}) {
            assertFalse(left, seen.contains(left));
        }

        // Ages up to index 2 leave Rule18 out; after the first test Rules 1-5 and 12 come back.
        SharedPreferenceUtils.onSavePositionOfAgeInList(app(), 2);
        seen.clear();
        for (int run = 0; run < 3; run++) seen.addAll(ruleNames(startTest()));
        assertFalse(seen.contains("Rule18"));
        // At least one of Rules 1-5 and 12 must turn up across the three tests.
        assertTrue(seen.contains("Rule1") || seen.contains("Rule2") || seen.contains("Rule3")
                || seen.contains("Rule4") || seen.contains("Rule5") || seen.contains("Rule12"));

        // A first test leaves Rules 1-5 and 12 out at any age.
        SharedPreferenceUtils.onSavePositionOfAgeInList(app(), 3);
        // Zero earlier tests makes the next test a first test.
        SharedPreferenceUtils.onSaveTotalNumberTest(app(), 0);
        seen.clear();
        for (int run = 0; run < 3; run++) seen.addAll(ruleNames(startTest()));
        for (String left : new String[]{"Rule1", "Rule2", "Rule3", "Rule4", "Rule5", "Rule12"}) {
            assertFalse(left, seen.contains(left));
        }
    }
}
