/*
 * Checks the custom figure views that question types draw by painting each into a bitmap. The draw
 * helper attaches a view to an activity's content frame, measures and lays it out at a square
 * size, runs posted work and paints it, so every comparison is pixel by pixel. One test changes a
 * figure's case, cases or size and requires it to match a fresh view set up the same way. The
 * others count each Rule25 wedge's pixels against an eighth of the disc and check the inscribed
 * triangle's base corners against the circle.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import uit.quocnguyen.iqpracticetest.AppTestSupport;
import uit.quocnguyen.iqpracticetest.models.Triangle;
import uit.quocnguyen.iqpracticetest.models.TriangleInscribedCircle;

/** The figures the question types draw, as a question sets them up and the screen redraws them. */
public class QuestionFiguresTest extends AppTestSupport {

    /**
     * A new activity and frame are made before each test; every drawn view stays attached here.
     */
    private FrameLayout screen;

    @Before
    public void openAScreen() {
        screen = new FrameLayout(app());
        // Views added to this frame are attached to a window, so work they post runs when the
        // looper idles.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
    }

    /** Lays the view out on the screen at size by size, runs the work it posts, and draws it. */
    private Bitmap draw(View view, int size) {
        // Adds the view only once, because adding a view that already has a parent throws.
        if (view.getParent() == null) screen.addView(view);
        view.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        // EXACTLY specs force size by size whatever the view's own onMeasure would pick.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        idle();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void assertLooksLike(String what, View redrawn, View fresh) {
        // Both views are drawn at 120 by 120, so a figure first laid out at 200 must rescale to
        // match.
        assertTrue(what, draw(redrawn, 120).sameAs(draw(fresh, 120)));
    }

    @Test
    public void aRedrawnFigureShowsOnlyItsNewCaseOrSize() {
        Rule22PolygolView rule22 = new Rule22PolygolView(app()), fresh22 = new Rule22PolygolView(app());
        draw(rule22, 120);
        // rule22 has already drawn its first case while fresh22 never drew. Any trace of the old
        // case shows up as a pixel difference.
        rule22.setmCase(1);
        fresh22.setmCase(1);
        assertLooksLike("Rule22 after a new case", rule22, fresh22);

        Rule23PolygolView rule23 = new Rule23PolygolView(app()), fresh23 = new Rule23PolygolView(app());
        // Starting from case 2 here makes the change to case 1 a real change.
        rule23.setmCase(2);
        draw(rule23, 120);
        rule23.setmCase(1);
        fresh23.setmCase(1);
        assertLooksLike("Rule23 after a new case", rule23, fresh23);

        Rule37PolygolView rule37 = new Rule37PolygolView(app()), fresh37 = new Rule37PolygolView(app());
        draw(rule37, 120);
        rule37.setmCase(1);
        fresh37.setmCase(1);
        assertLooksLike("Rule37 after a new case", rule37, fresh37);

        Rule63PolygolView rule63 = new Rule63PolygolView(app()), fresh63 = new Rule63PolygolView(app());
        draw(rule63, 120);
        rule63.setmCase(2);
        fresh63.setmCase(2);
        assertLooksLike("Rule63 after a new case", rule63, fresh63);

        Rule35PolygolView rule35 = new Rule35PolygolView(app()), fresh35 = new Rule35PolygolView(app());
        rule35.setmCases(Collections.nCopies(9, Rule35PolygolView.TRIANGLE));
        // Drawn at 200 and then at 120 before its cases change, so neither the old size nor the
        // old cases may leave a trace.
        draw(rule35, 200);
        draw(rule35, 120);
        rule35.setmCases(Collections.nCopies(9, Rule35PolygolView.XXX));
        fresh35.setmCases(Collections.nCopies(9, Rule35PolygolView.XXX));
        assertLooksLike("Rule35 after a new size and new cases", rule35, fresh35);

        Rule14PolygolView rule14 = new Rule14PolygolView(app());
        // Laid out at 200 first, then compared with a never-drawn view at 120.
        draw(rule14, 200);
        assertLooksLike("Rule14 after a new size", rule14, new Rule14PolygolView(app()));

        Rule44PolygolView rule44 = new Rule44PolygolView(app()), fresh44 = new Rule44PolygolView(app());
        rule44.setmCase(3);
        fresh44.setmCase(3);
        draw(rule44, 200);
        assertLooksLike("Rule44 after a new size", rule44, fresh44);

        Rule15PolygolView rule15 = new Rule15PolygolView(app()), fresh15 = new Rule15PolygolView(app());
        // The fresh view copies rule15's polygon field so both draw the same shape.
        fresh15.mCasePolygon = rule15.mCasePolygon;
        draw(rule15, 200);
        // The frame takes the colour of the shape drawn last, so both have drawn once before.
        draw(fresh15, 120);
        assertLooksLike("Rule15 after a new size", rule15, fresh15);
    }

    @Test
    public void everyRule25WedgeIsAnEighthOfTheDisc() {
        Rule25PolygolView view = new Rule25PolygolView(app());
        // The radius is half the 200 px side less one stroke width. With a stroke of 10, for
        // example, it is 90 and the disc about 25447 px, so an eighth is about 3181.
        double disc = Math.PI * Math.pow((200 - 2 * view.STROKE_WIDTH) / 2.0, 2);
        for (int c = 1; c <= 14; c++) {
            view.setmCase(c);
            Bitmap bitmap = draw(view, 200);
            int white = 0;
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    // Counts pixels more than half opaque, alpha above 127.
                    if (Color.alpha(bitmap.getPixel(x, y)) > 127) white++;
                }
            }
            // The tolerance, disc / 40, is a fifth of the expected eighth.
            assertEquals("case " + c, disc / 8, white, disc / 40);
        }
    }

    @Test
    public void theInscribedTriangleHasItsBaseCornersOnTheCircle() {
        for (int scale = 0; scale <= 2; scale++) {
            // For scales 0 to 2, corners A and C must lie within 2 px of a distance of 100 from
            // the point (100, 100).
            Triangle triangle = new TriangleInscribedCircle(100, scale).getInscribedTriangle();
            for (Point corner : new Point[]{triangle.getA(), triangle.getC()}) {
                assertEquals("scale " + scale, 100, Math.hypot(corner.x - 100, corner.y - 100), 2);
            }
        }
    }
}
