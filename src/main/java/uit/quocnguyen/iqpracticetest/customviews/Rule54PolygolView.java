/*
 * Draws one white shape, chosen by an integer case, inside a square of side width. setmCase stores
 * the case and requests a redraw. onDraw then dispatches on that case to circle, square or
 * triangle helpers, which either fill with mPaint or outline with the 5-pixel mWrongPaint. Most
 * triangle cases need drawPolygol to have created mTriangle first. Each of those helpers sets a
 * scale on that shared triangle, rebuilds mTriangleSmallPath through calculatePath and draws the
 * path.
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

public class Rule54PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    /**
     * Selects the shape onDraw paints; onDraw handles values 0 to 17, and any other value draws
     * nothing.
     */
    private int mCase;
    /**
     * Shared and mutable: it keeps whatever scale the last helper set, so every helper that reads
     * it sets its own scale first.
     */
    TriangleInscribedCircle mTriangle;
    private Path mPath, mTriangleSmallPath;
    private Paint mWrongPaint;

    public int getmCase() {
        return mCase;
    }

    /**
     * Changing the field alone would not repaint; invalidate schedules onDraw so the new shape
     * appears.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule54PolygolView(Context context) {
        super(context);
    }

    public Rule54PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule54PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawPolygol() {
        // Replaces any earlier triangle, so later triangle draws use the new one; nextInt(2)+1
        // makes the second argument 1 or 2.
        mTriangle = new TriangleInscribedCircle(width/2, mRandom.nextInt(2) + 1);
        invalidate();
    }

    private void calculatePath() {
        // Rebuilt from the triangle's current vertices on every call, so callers must set the
        // scale first; ending back at A closes the outline for stroked drawing.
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

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);

        // Outline paint for the cases drawn as strokes rather than fills.
        mWrongPaint = new Paint();
        mWrongPaint.setStyle(Paint.Style.STROKE);
        mWrongPaint.setStrokeWidth(5);
        mWrongPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception while drawing is printed and swallowed, so a failing case leaves that
        // frame partly drawn instead of crashing the view.
        try {
            switch (mCase) {
                case 0:
                    //Mid circle
                    canvas.drawCircle(width/2, width/2, width/4, mPaint);
                    break;

                case 1:
                    //Mid triangle
                    drawMediumTriangle(canvas);
                    break;
                case 2:
                    //Mid square
                    drawMediumSquare(canvas);
                    break;

                case 3:
                    // #small tri
                    drawSmallTriangle(canvas);
                    break;
                case 4:
                    drawBigTriangle(canvas);
                    break;
                case 5:
                    // Radius width/2 makes the circle touch all four edges of the square.
                    canvas.drawCircle(width/2, width/2, width/2, mPaint);
                    break;
                case 6:
                    drawSmallSquare(canvas);
                    break;
                case 7:
                    drawBigSquare(canvas);
                    break;
                case 8:
                    //answer
                    canvas.drawCircle(width/2, width/2, width/6, mPaint);
                    break;

                //wrong answers
                case 9:
                    // Inset by STROKE_WIDTH at the sides and spanning the middle half vertically:
                    // for width 300, y runs from 75 to 225.
                    canvas.drawRect(new Rect(STROKE_WIDTH, width/4, width - STROKE_WIDTH, width*3/4), mPaint);
                    break;
                case 10:
                    // Integer division gives radius 37 for width 300; this circle and the next are
                    // outlined, not filled.
                    canvas.drawCircle(width/2, width/2, width/8, mWrongPaint);
                    break;
                case 11:
                    canvas.drawCircle(width/2, width/2, width/6, mWrongPaint);
                    break;
                case 12:
                    //Square wrong 3
                    drawSquareWrong3(canvas);
                    break;
                case 13:
                    //Square wrong 1
                    drawSquareWrong1(canvas);
                    break;
                case 14:
                    //Square wrong 2
                    drawSquareWrong2(canvas);
                    break;
                case 15:
                    //tri wrong 1
                    drawTriangleWrong1(canvas);
                    break;
                case 16:
                    //tri wrong 2
                    drawTriangleWrong2(canvas);
                    break;
                case 17:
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
        // Half-side width/8 around the center: width 300 gives 150-37=113 to 187, a 74-pixel
        // square.
        canvas.drawRect(new Rect(width/2 - width/8, width/2 - width/8, width/2 + width/8, width/2 + width/8), mPaint);
    }

    private void drawMediumSquare(Canvas canvas) {
        // Same bounds as drawSquareWrong2 but filled; width 300 gives 75 to 225.
        canvas.drawRect(new Rect(width/2 - width/4, width/2 - width/4, width/2 + width/4, width/2 + width/4), mPaint);
    }

    private void drawSquareWrong1(Canvas canvas) {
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
            // The scale is set before calculatePath reads the vertices, because mTriangle still
            // holds the scale from the previous helper.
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

    private void drawMediumTriangle(Canvas canvas) {
        // Draws nothing until drawPolygol has created mTriangle.
        if(mTriangle == null) return;

        mTriangle.setScale(0.5f);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, mPaint);
    }

    private void drawTriangleWrong1(Canvas canvas) {
        if (mTriangle == null) return;

        mTriangle.setScale(0.2f);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, mWrongPaint);
    }

    //wrong 2 is big
    private void drawTriangleWrong2(Canvas canvas) {
        // Ignores mTriangle, so this case draws even before drawPolygol: a filled right triangle
        // with corners at top-left, top-right and bottom-left, each inset by STROKE_WIDTH.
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
            // Uses the same scale as drawSmallTriangle, but strokes the outline with mWrongPaint
            // instead of filling it.
            mTriangle.setScale(1);
            calculatePath();
            canvas.drawPath(mTriangleSmallPath, mWrongPaint);
        }
    }
}
