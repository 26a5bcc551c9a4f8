/*
 * Opens the practice screen once per question type, passing the rule number in the RULE_NUMBER
 * extra, and checks each question fragment end to end. The helpers find the current fragment and
 * gather every clickable view under it as the answer options. They also render views to bitmaps so
 * options can be compared by their pixels. Each question type gets a correct pick, then Again
 * brings a fresh question for a wrong pick, and each verdict is read back after Submit. A second
 * test checks the verdict's text size on an xxhdpi screen.
 */
package uit.quocnguyen.iqpracticetest.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.AppTestSupport;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.fragments.BaseFragment;

/** Every one of the 63 question types, through the practice screen. */
public class PracticeActivityTest extends AppTestSupport {

    /**
     * The question is whichever fragment currently fills flContainer. After Again it is a new
     * instance, so callers look it up again instead of keeping the old one.
     */
    private static BaseFragment question(PracticeActivity practice) {
        return (BaseFragment) practice.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** The views a player taps to answer: the ones the question listens to. */
    private static void collectOptions(View view, List<View> options) {
        // Depth first, parent before children, so a clickable container and its clickable children
        // are both collected.
        if (view.hasOnClickListeners()) options.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectOptions(((ViewGroup) view).getChildAt(i), options);
            }
        }
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out: Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean allLookDifferent(List<View> options) {
        List<Bitmap> looks = new ArrayList<>();
        for (View option : options) looks.add(draw(option));
        // Compares every pair once with sameAs, so four options take six comparisons; the first
        // identical pair returns false.
        for (int i = 0; i < looks.size(); i++) {
            for (int j = i + 1; j < looks.size(); j++) {
                if (looks.get(i).sameAs(looks.get(j))) return false;
            }
        }
        return true;
    }

    private static String submitAndRead(PracticeActivity practice) {
        TextView submit = practice.findViewById(R.id.tvResult);
        assertTrue("an option is chosen, so Submit is enabled", submit.isClickable());
        submit.performClick();
        // Advances the main looper clock 600 ms so the work posted after Submit runs before the
        // label and verdict are read.
        shadowOf(practice.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(practice.getString(R.string.again), submit.getText().toString());
        View overlay = practice.findViewById(R.id.relOverlay);
        assertTrue("the answered question is locked",
                shadowOf(overlay).getOnTouchListener().onTouch(overlay, MotionEvent.obtain(0, 0, 0, 0, 0, 0)));
        return ((TextView) practice.findViewById(R.id.tvInformResult)).getText().toString();
    }

    @Test
    public void everyQuestionTypeMarksTheRightOptionCorrectAndAnotherIncorrect() {
        // Each rule from 1 to 63 must produce a fragment class named Rule plus that number.
        for (int rule = 1; rule <= 63; rule++) {
            String name = "Rule" + rule;
            // Some rules draw their wrong options at random, so two of them may now and then
            // coincide; a question type fails only when three fresh questions all show alike options.
            PracticeActivity practice = null;
            BaseFragment question = null;
            List<View> options = new ArrayList<>();
            for (int attempt = 0; attempt < 3; attempt++) {
                Intent intent = new Intent(app(), PracticeActivity.class).putExtra("RULE_NUMBER", rule);
                practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
                idle();
                question = question(practice);
                options.clear();
                collectOptions(question.getView(), options);
                if (allLookDifferent(options)) break;
                // Attempts 0 and 1 pass this assertion and loop again, so only a third look-alike
                // question fails.
                assertTrue(name + ": two options look alike in three questions", attempt < 2);
            }
            assertEquals(name, question.getClass().getSimpleName());
            assertTrue(name + " has options", options.size() >= 4);
            // Submit stays unclickable until an option is chosen.
            assertFalse(name, ((TextView) practice.findViewById(R.id.tvResult)).isClickable());

            View right = question.getCorrectAnswerView();
            assertTrue(name, options.contains(right));
            right.performClick();
            idle();
            assertTrue(name, question.isTrue);
            assertEquals(name, practice.getString(R.string.correct), submitAndRead(practice));

            // The same view, now labelled Again, swaps in a fresh question.
            practice.findViewById(R.id.tvResult).performClick();
            idle();
            BaseFragment again = question(practice);
            assertNotSame(name + " brings a fresh question", question, again);
            assertEquals(practice.getString(R.string.submit), ((TextView) practice.findViewById(R.id.tvResult)).getText().toString());
            // Lets 1100 ms of delayed main-looper work run before the fresh question's options are
            // collected and drawn.
            shadowOf(practice.getMainLooper()).idleFor(Duration.ofMillis(1100));

            options.clear();
            collectOptions(again.getView(), options);
            // A wrong option: one that does not look like the right one.
            View rightAgain = again.getCorrectAnswerView();
            Bitmap rightLook = draw(rightAgain);
            View wrong = null;
            // Keeps the last option whose pixels differ from the right one, so an option drawing
            // the same figure as the answer is never taken as wrong.
            for (View option : options) if (option != rightAgain && !draw(option).sameAs(rightLook)) wrong = option;
            assertNotNull(name, wrong);
            wrong.performClick();
            idle();
            assertFalse(name, again.isTrue);
            assertEquals(name, practice.getString(R.string.incorrect_translate_long), submitAndRead(practice));
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theVerdictEndsAtTwentySpOnADenseScreen() {
        Intent intent = new Intent(app(), PracticeActivity.class).putExtra("RULE_NUMBER", 1);
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        idle();
        question(practice).getCorrectAnswerView().performClick();
        idle();
        submitAndRead(practice);
        TextView verdict = practice.findViewById(R.id.tvInformResult);
        // 20 sp in pixels is 20 times scaledDensity: at xxhdpi with the default font scale that is
        // 3, so about 60 px, with half a pixel allowed for rounding.
        assertEquals(20 * practice.getResources().getDisplayMetrics().scaledDensity, verdict.getTextSize(), 0.5f);
    }
}
