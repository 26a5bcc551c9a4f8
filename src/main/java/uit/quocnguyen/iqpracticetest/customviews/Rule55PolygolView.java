/*
 * Draws one shape, chosen by an integer case, inside a square of side width, adding three fill
 * colors for the mid-size circle, triangle and square. setmCase stores the case and requests a
 * redraw. On its first draw onDraw fixes one random outline color, then dispatches on the case to
 * helpers that fill with a given paint or stroke with mWrongPaint. Most triangle cases need
 * drawPolygol to have created mTriangle. Each of those helpers sets a scale on that triangle,
 * rebuilds mTriangleSmallPath through calculatePath and draws the path.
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

public class Rule55PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    private int mCase;
    TriangleInscribedCircle mTriangle;
    private Path mPath, mTriangleSmallPath;
    private Paint mWrongPaint;
    /**
     * Fill paints for cases 0 to 8, set in init to cyan, gray and black respectively, then passed
     * into drawCircle or the medium helpers.
     */
    private Paint mRedPaint, mGreenPaint, mBluePaint;
    /**
     * Guards the one-time random color choice for mWrongPaint; only onDraw sets it, and nothing in
     * this class clears it.
     */
    private boolean isWrongPaintUpdatedColor = false;

    public Rule55PolygolView(Context context) {
        super(context);
    }

    public Rule55PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule55PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        // invalidate is needed for the new case to be painted.
        this.mCase = mCase;
        invalidate();
    }

    @Override
    public void drawPolygol() {
        // A fresh triangle replaces any earlier one; nextInt(2)+1 makes its second argument 1 or
        // 2.
        mTriangle = new TriangleInscribedCircle(width/2, mRandom.nextInt(2) + 1);
        invalidate();
    }

    private void calculatePath() {
        // Rebuilt from the current vertices on every call, so callers set the scale first; ending
        // at A again closes the outline for stroked paths.
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle().getA().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getB().x, mTriangle.getInscribedTriangle().getB().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getC().x, mTriangle.getInscribedTriangle().getC().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle().getA().y);
    }

    @Override
    protected void init() {
        super.init();
        mPath = new Path();

        // mPaint, inherited from BaseView, becomes a white fill for the uncolored shapes in cases
        // 9 to 15 and 22.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);

        // Starts white, but onDraw replaces its color on the first draw.
        mWrongPaint = new Paint();
        mWrongPaint.setStyle(Paint.Style.STROKE);
        mWrongPaint.setStrokeWidth(5);
        mWrongPaint.setColor(Color.WHITE);

        //multi-color
        mRedPaint = new Paint();
        mRedPaint.setStyle(Paint.Style.FILL);
        mRedPaint.setColor(Color.CYAN);

        mGreenPaint = new Paint();
        mGreenPaint.setStyle(Paint.Style.FILL);
        mGreenPaint.setColor(Color.GRAY);

        mBluePaint = new Paint();
        mBluePaint.setStyle(Paint.Style.FILL);
        mBluePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Runs only on the first onDraw of this view instance, so every stroked shape it later
            // draws shares one color.
            if (!isWrongPaintUpdatedColor) {

                // nextInt(4) returns 0 to 3, and each value maps to one color, so white remains
                // possible as well as the three fill colors.
                switch (mRandom.nextInt(4)) {
                    case 0:
                        mWrongPaint.setColor(Color.CYAN);
                        break;
                    case 1:
                        mWrongPaint.setColor(Color.GRAY);
                        break;
                    case 2:
                        mWrongPaint.setColor(Color.BLACK);
                        break;
                    case 3:
                        mWrongPaint.setColor(Color.WHITE);
                        break;
                }

                // Set after the switch so later redraws, including those after setmCase, keep the
                // first color.
                isWrongPaintUpdatedColor = true;
            }

            // Cases 0 to 8 pair circle, triangle and square with each of the three fill paints;
            // case 4, for instance, is the mid triangle in gray.
            switch (mCase) {
                case 0:
                    //red Circle
                    canvas.drawCircle(width/2, width/2, width/4, mRedPaint);
                    break;

                case 1:
                    //Mid triangle_red
                    drawMediumTriangle(canvas, mRedPaint);
                    break;

                case 2:
                    //Mid square_red
                    drawMediumSquare(canvas, mRedPaint);
                    break;

                case 3:
                    //green Circle
                    canvas.drawCircle(width/2, width/2, width/4, mGreenPaint);
                    break;

                case 4:
                    //Mid triangle_green
                    drawMediumTriangle(canvas, mGreenPaint);
                    break;

                case 5:
                    //Mid square_green
                    drawMediumSquare(canvas, mGreenPaint);
                    break;

                case 6:
                    //blue Circle
                    canvas.drawCircle(width/2, width/2, width/4, mBluePaint);
                    break;

                case 7:
                    //Mid triangle_blue
                    drawMediumTriangle(canvas, mBluePaint);
                    break;

                case 8:
                    //Mid square_blue
                    drawMediumSquare(canvas, mBluePaint);
                    break;

                case 9:
                    // #small tri
                    drawSmallTriangle(canvas);
                    break;
                case 10:
                    drawBigTriangle(canvas);
                    break;
                case 11:
                    // Radius width/2 fills the square edge to edge.
                    canvas.drawCircle(width/2, width/2, width/2, mPaint);
                    break;
                case 12:
                    drawSmallSquare(canvas);
                    break;
                case 13:
                    drawBigSquare(canvas);
                    break;
                case 14:
                    //answer
                    canvas.drawCircle(width/2, width/2, width/6, mPaint);
                    break;

                //wrong answers
                case 15:
                    // Spans nearly the full width and the middle half of the height: y runs from
                    // 75 to 225 when width is 300.
                    canvas.drawRect(new Rect(STROKE_WIDTH, width/4, width - STROKE_WIDTH, width*3/4), mPaint);
                    break;
                case 16:
                    // width/8 truncates, giving 37 for width 300; this circle and the next are
                    // outlined.
                    canvas.drawCircle(width/2, width/2, width/8, mWrongPaint);
                    break;
                case 17:
                    canvas.drawCircle(width/2, width/2, width/6, mWrongPaint);
                    break;
                case 18:
                    //Square wrong 3
                    drawSquareWrong3(canvas);
                    break;
                case 19:
                    //Square wrong 1
                    drawSquareWrong1(canvas);
                    break;
                case 20:
                    //Square wrong 2
                    drawSquareWrong2(canvas);
                    break;
                case 21:
                    //tri wrong 1
                    drawTriangleWrong1(canvas);
                    break;
                case 22:
                    //tri wrong 2
                    drawTriangleWrong2(canvas);
                    break;
                case 23:
                    //tri wrong 3
                    drawTriangleWrong3(canvas);
                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawBigSquare(Canvas canvas) {
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), mPaint);
    }

    private void drawSmallSquare(Canvas canvas) {
        canvas.drawRect(new Rect(width/2 - width/8, width/2 - width/8, width/2 + width/8, width/2 + width/8), mPaint);
    }

    private void drawMediumSquare(Canvas canvas, Paint mDrawPaint) {
        // The paint is a parameter so one helper serves cases 2, 5 and 8; width 300 gives a square
        // from 75 to 225.
        canvas.drawRect(new Rect(width/2 - width/4, width/2 - width/4, width/2 + width/4, width/2 + width/4), mDrawPaint);
    }

    private void drawSquareWrong1(Canvas canvas) {
        // Half-side width/6: 50 for width 300, giving an outlined square from 100 to 200.
        canvas.drawRect(new Rect(width/2 - width/6, width/2 - width/6, width/2 + width/6, width/2 + width/6), mWrongPaint);
    }

    private void drawSquareWrong2(Canvas canvas) {
        canvas.drawRect(new Rect(width/2 - width/4, width/2 - width/4, width/2 + width/4, width/2 + width/4), mWrongPaint);
    }

    private void drawSquareWrong3(Canvas canvas) {
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), mWrongPaint);
    }

    private void drawBigTriangle(Canvas canvas) {
        if(mTriangle != null && canvas != null) {
            // mTriangle keeps the last scale set, so every helper that reads it sets its own scale
            // before calculatePath.
            mTriangle.setScale(0);
            calculatePath();
            canvas.drawPath(mTriangleSmallPath, mPaint);
        }
    }

    private void drawSmallTriangle(Canvas canvas) {
        if(mTriangle != null && canvas != null) {
            mTriangle.setScale(1);
            calculatePath();
            canvas.drawPath(mTriangleSmallPath, mPaint);
        }
    }

    private void drawMediumTriangle(Canvas canvas, Paint mDrawPaint) {
        // Draws nothing until drawPolygol has created the triangle; the same 0.5 scale serves all
        // three colored triangle cases.
        if(mTriangle == null) return;

        mTriangle.setScale(0.5f);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, mDrawPaint);
    }

    private void drawTriangleWrong1(Canvas canvas) {
        if (mTriangle == null) return;

        mTriangle.setScale(0.2f);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, mWrongPaint);
    }

    //wrong 2 is big
    private void drawTriangleWrong2(Canvas canvas) {
        // Independent of mTriangle, so it draws even before drawPolygol: a filled right triangle
        // through the top-left, top-right and bottom-left corners, each inset by STROKE_WIDTH.
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mTriangleSmallPath.lineTo(width - STROKE_WIDTH, STROKE_WIDTH);
        mTriangleSmallPath.lineTo(STROKE_WIDTH, width - STROKE_WIDTH);
        mTriangleSmallPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);

        canvas.drawPath(mTriangleSmallPath, mPaint);
    }

    //wrong 3 is small
    private void drawTriangleWrong3(Canvas canvas) {
        if(mTriangle != null && canvas != null) {
            // Same scale as drawSmallTriangle, but stroked with the randomly colored mWrongPaint
            // instead of filled.
            mTriangle.setScale(1);
            calculatePath();
            canvas.drawPath(mTriangleSmallPath, mWrongPaint);
        }
    }
}
