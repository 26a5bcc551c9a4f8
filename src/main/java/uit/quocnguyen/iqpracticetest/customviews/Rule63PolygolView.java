/*
 * Draws one filled white figure, chosen by an index, using the width and STROKE_WIDTH values of
 * BaseView so every figure scales with the view. setmCase stores the index and requests a redraw.
 * onDraw then clears the shared path, rebuilds it for that index and paints it with the paint set
 * up in init. drawPolygol builds a random TriangleInscribedCircle, and calculatePath turns that
 * object's inscribed triangle into a separate path. The private square and triangle helpers paint
 * fixed shapes for some of the indices.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import uit.quocnguyen.iqpracticetest.models.TriangleInscribedCircle;

public class Rule63PolygolView extends BaseView {
    /**
     * Reused on every frame; onDraw resets it before adding the segments of the current figure.
     */
    private Path mPath;
    /**
     * Index of the figure to draw; onDraw handles 0 through 17, and a value with no matching case
     * adds nothing beyond what BaseView.onDraw paints.
     */
    private int mCase;
    public static final int TOTAL_CASES = 9;
    /**
     * Set by drawPolygol; calculatePath reads its inscribed triangle, so drawPolygol has to run
     * first or calculatePath dereferences null.
     */
    TriangleInscribedCircle mTriangle;
    /**
     * Holds whichever triangle path was built last, since calculatePath and drawTriangleWrong2
     * both replace it.
     */
    private Path mTriangleSmallPath;

    public int getmCase() {
        return mCase;
    }

    /**
     * invalidate makes the new index show on the next frame, because onDraw reads mCase each time
     * it runs.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule63PolygolView(Context context) {
        super(context);

    }

    public Rule63PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public Rule63PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawPolygol() {
        // nextInt(2) + 1 yields 1 or 2; the first argument is half the width, e.g. 200 for a width
        // of 400.
        mTriangle = new TriangleInscribedCircle(width / 2, mRandom.nextInt(2) + 1);
        invalidate();
    }

    private void calculatePath() {
        // Traces A, B, C and back to A, so the outline ends where it started without calling
        // close().
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(mTriangle.getInscribedTriangle().getA().x,
                mTriangle.getInscribedTriangle().getA().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getB().x,
                mTriangle.getInscribedTriangle().getB().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getC().x,
                mTriangle.getInscribedTriangle().getC().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getA().x,
                mTriangle.getInscribedTriangle().getA().y);
    }

    @Override
    protected void init() {
        super.init();
        mPath = new Path();
        // Fill style paints each path below as a solid area, and a filled contour is closed
        // implicitly even when its last segment does not return to its start.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is shared across frames, so without this reset the segments from earlier draws
        // and earlier indices would pile up.
        mPath.reset();
        // Any exception thrown while building or drawing a figure is printed and swallowed, so the
        // frame keeps whatever was drawn before it.
        try {
            switch (mCase) {
                // Three wedges fan out from the centre toward the top, left and bottom edges, all
                // in the left half; with width 400 the top wedge runs (200,200) to (200,S) to
                // (100,S), where S is STROKE_WIDTH.
                case 0:
                    mPath.moveTo(width / 2, width / 2);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width / 4, STROKE_WIDTH);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(width / 4, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, width / 2);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Four wedges from the centre, one per edge, each spanning the middle half of its
                // edge (width/4 to width*3/4); case 0 is the left half of this figure.
                case 1:
                    mPath.moveTo(width / 2, width / 2);
                    mPath.lineTo(width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo(width / 4, STROKE_WIDTH);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(width / 4, width);
                    mPath.lineTo(width * 3 / 4, width);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(width, width * 3 / 4);
                    mPath.lineTo(width, width / 4);
                    mPath.lineTo(width / 2, width / 2);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Mirror of case 0: the right half of the case 1 figure.
                case 2:
                    mPath.moveTo(width / 2, width / 2);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(width, width / 4);
                    mPath.lineTo(width, width * 3 / 4);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(width * 3 / 4, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, width / 2);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Left half of a plus sign: a bar from x=width/4 to width/2 running the full
                // height, plus an arm out to the left edge between y=width/4 and width*3/4, closed
                // back up the centre line.
                case 3:
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width / 4, STROKE_WIDTH);
                    mPath.lineTo(width / 4, width / 4);
                    mPath.lineTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width / 4, width * 3 / 4);
                    mPath.lineTo(width / 4, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Case 3 followed by its mirror as a second contour starting again at the top of
                // the centre line, together forming the whole plus sign.
                case 4:
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width / 4, STROKE_WIDTH);
                    mPath.lineTo(width / 4, width / 4);
                    mPath.lineTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width / 4, width * 3 / 4);
                    mPath.lineTo(width / 4, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo(width * 3 / 4, width / 4);
                    mPath.lineTo(width, width / 4);
                    mPath.lineTo(width, width * 3 / 4);
                    mPath.lineTo(width * 3 / 4, width * 3 / 4);
                    mPath.lineTo(width * 3 / 4, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Right half of the plus sign, matching the second contour of case 4.
                case 5:
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo(width * 3 / 4, width / 4);
                    mPath.lineTo(width, width / 4);
                    mPath.lineTo(width, width * 3 / 4);
                    mPath.lineTo(width * 3 / 4, width * 3 / 4);
                    mPath.lineTo(width * 3 / 4, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Cases 6 to 8 share an apex at the top middle and a base on the bottom edge: 6 is
                // the left half, 7 the whole triangle and 8 the right half.
                case 6:
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(STROKE_WIDTH, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                case 7:
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(STROKE_WIDTH, width);
                    mPath.lineTo(width, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                case 8:
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(width, width);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                // Spans the full width inset by STROKE_WIDTH and the middle half of the height;
                // for width 400 the top and bottom are 100 and 300.
                case 9:
                    canvas.drawRect(new Rect(STROKE_WIDTH, width / 4, width - STROKE_WIDTH, width * 3 / 4), mPaint);
                    break;
                case 10:
                    // Same rectangle as drawBigSquare.
                    canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), mPaint);
                    break;
                case 11:
                    // The right edge stops at three quarters of the width and the top starts at a
                    // quarter, so the rectangle sits against the bottom-left corner.
                    canvas.drawRect(new Rect(STROKE_WIDTH, width / 4, width * 3 / 4, width), mPaint);
                    break;
                case 12:
                    // Diamond joining the midpoints of the four edges.
                    mPath.moveTo(width / 2, STROKE_WIDTH);
                    mPath.lineTo(STROKE_WIDTH, width / 2);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width, width / 2);
                    mPath.lineTo(width / 2, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                case 13:
                    // Centred square with half-side width/6; for width 400 that is 66 (integer
                    // division), so it spans 134 to 266.
                    drawSquareWrong1(canvas);
                    break;
                case 14:
                    // Centred square with half-side width/4, the same rectangle drawMediumSquare
                    // paints.
                    drawSquareWrong2(canvas);
                    break;
                case 15:
                    // Points down: the base runs along the top edge and the apex sits at the
                    // bottom middle.
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width / 2, width);
                    mPath.lineTo(width, STROKE_WIDTH);
                    mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
                    canvas.drawPath(mPath, mPaint);
                    break;
                case 16:
                    drawTriangleWrong2(canvas);
                    break;
                case 17:
                    // One contour runs centre, top-left, bottom-left, centre, top-right,
                    // bottom-right; the fill closes it from bottom-right back to the centre,
                    // giving two triangles that meet at the middle, and the trailing moveTo adds
                    // no area.
                    mPath.moveTo(width / 2, width / 2);
                    mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(STROKE_WIDTH, width);
                    mPath.lineTo(width / 2, width / 2);
                    mPath.lineTo(width, STROKE_WIDTH);
                    mPath.lineTo(width, width);
                    mPath.moveTo(width / 2, width / 2);
                    canvas.drawPath(mPath, mPaint);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawBigSquare(Canvas canvas) {
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), mPaint);
    }

    /**
     * Centred square with half-side width/8; for width 400 it spans 150 to 250.
     */
    private void drawSmallSquare(Canvas canvas) {
        canvas.drawRect(new Rect(width / 2 - width / 8, width / 2 - width / 8,
                width / 2 + width / 8, width / 2 + width / 8), mPaint);
    }

    /**
     * Centred square with half-side width/4; for width 400 it spans 100 to 300.
     */
    private void drawMediumSquare(Canvas canvas) {
        canvas.drawRect(new Rect(width / 2 - width / 4, width / 2 - width / 4,
                width / 2 + width / 4, width / 2 + width / 4), mPaint);
    }

    private void drawSquareWrong1(Canvas canvas) {
        canvas.drawRect(new Rect(width / 2 - width / 6, width / 2 - width / 6,
                width / 2 + width / 6, width / 2 + width / 6), mPaint);
    }

    private void drawSquareWrong2(Canvas canvas) {
        canvas.drawRect(new Rect(width / 2 - width / 4, width / 2 - width / 4,
                width / 2 + width / 4, width / 2 + width / 4), mPaint);
    }

    private void drawTriangleWrong2(Canvas canvas) {
        // Builds a fresh path on each call: a right triangle with its right angle at the top-left
        // and legs along the top and left edges, ending STROKE_WIDTH short of width.
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mTriangleSmallPath.lineTo(width - STROKE_WIDTH, STROKE_WIDTH);
        mTriangleSmallPath.lineTo(STROKE_WIDTH, width - STROKE_WIDTH);
        mTriangleSmallPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        canvas.drawPath(mTriangleSmallPath, mPaint);
    }


}
