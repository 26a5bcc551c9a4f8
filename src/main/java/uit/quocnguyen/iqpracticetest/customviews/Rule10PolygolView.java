/*
 * Draws one of several outline figures that combine a large and a medium square, circle or
 * triangle, chosen by an integer case set from outside. All geometry is measured from width only,
 * so every shape sits in a width-by-width area anchored at the top left. The triangle object is
 * built in drawPolygol, which the base class queues once the view is sized. Each triangle draw
 * sets that object's scale and rebuilds a shared path from it before stroking.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import uit.quocnguyen.iqpracticetest.models.TriangleInscribedCircle;

public class Rule10PolygolView extends BaseView {
    /**
     * Created with half the width and a random value of 1 or 2, and rebuilt each time the base
     * class posts drawPolygol.
     */
    TriangleInscribedCircle mTriangle;
    private Path mTriangleSmallPath;
    private int mCase;

    public int getmCase() {
        return mCase;
    }

    /**
     * Invalidating here makes onDraw repaint with the new combination.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule10PolygolView(Context context) {
        super(context);
    }

    public Rule10PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule10PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawPolygol() {
        mTriangle = new TriangleInscribedCircle(width/2, mRandom.nextInt(2)+1);
        invalidate();
    }

    /**
     * Traces the triangle's A, B and C points and returns to A so the outline is closed. It reads
     * whatever scale was last set on mTriangle, so callers set the scale first.
     */
    private void calculatePath(){
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle
                ().getA()
                .y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getB().x, mTriangle.getInscribedTriangle
                ().getB()
                .y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getC().x, mTriangle.getInscribedTriangle
                ().getC()
                .y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle()
                .getA().y);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Values without a branch, including 6 and anything above 10, draw nothing. Triangle
            // cases need mTriangle, which is null until drawPolygol has run; the resulting
            // exception is caught and printed, and the view stays partly drawn.
            switch (mCase) {
                case 0:
                    drawBigSquare(canvas);
                    drawMediumCircle(canvas);
                    break;
                case 1:
                    drawBigSquare(canvas);
                    drawMediumTriangle(canvas);
                    break;
                case 2:
                    drawBigTriangle(canvas);
                    drawMediumCircle(canvas);
                    break;
                case 3:
                    drawBigTriangle(canvas);
                    drawMediumSquare(canvas);
                    break;
                case 4:
                    drawBigCircle(canvas);
                    drawMediumSquare(canvas);
                    break;
                case 5:
                    drawBigCircle(canvas);
                    drawMediumTriangle(canvas);
                    break;
                case 7:
                    drawBigSquare(canvas);
                    drawMediumSquare(canvas);
                    break;
                case 8:
                    drawBigCircle(canvas);
                    drawMediumCircle(canvas);
                    break;
                case 9:
                    drawBigTriangle(canvas);
                    drawMediumTriangle(canvas);
                    break;
                case 10:
                    drawBigSquare(canvas);
                    drawBigCircle(canvas);
                    drawMediumTriangle(canvas);
                    break;

            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    private void drawBigSquare(Canvas canvas) {
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), mPaint);
    }
    private void drawMediumSquare(Canvas canvas) {
        // A centred square with a side of about width/3; with width 300 it spans 100 to 200 on
        // both axes.
        canvas.drawRect(new Rect(width/2 - width/6, width/2 - width/6, width/2 + width/6, width/2 + width/6), mPaint);
    }
    private void drawBigCircle(Canvas canvas) {
        // The radius is 10 less than half the width, so 140 for width 300, while the medium circle
        // uses width/5, which is 60 for the same width.
        canvas.drawCircle(width/2, width/2, width/2 - 10, mPaint);
    }
    private void drawMediumCircle(Canvas canvas) {
        canvas.drawCircle(width/2, width/2, width/5, mPaint);
    }
    /**
     * Runs from the base constructor, before this class's own fields are initialised, so it may
     * only touch base state such as mPaint. It switches the inherited stroke colour to white.
     */
    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
    }
    private void drawBigTriangle(Canvas canvas) {
        mTriangle.setScale(0);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, mPaint);
    }
    /**
     * Uses scale 1 against the big triangle's scale 0 on the same mTriangle, so each triangle draw
     * overwrites the scale the previous one left.
     */
    private void drawMediumTriangle(Canvas canvas) {
        mTriangle.setScale(1);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, mPaint);
    }
}
