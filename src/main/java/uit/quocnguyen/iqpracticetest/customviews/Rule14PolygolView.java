/*
 * Draws a square split through its centre into eight triangles, grouped as eight overlapping pairs
 * of neighbours, and fills the group chosen by mCase while outlining the rest. onDraw walks groups
 * 0 to 7, sets the shared paint's style for each and has drawGroup draw that group's two
 * triangles, so each triangle is drawn twice per frame. The square's side is width on both axes;
 * the paint's colour is not set here.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule14PolygolView extends BaseView {
    public static final int TOTAL_GROUP = 8;
    /**
     * Index of the filled group; any value outside 0 to 7 fills nothing and leaves all eight
     * triangles as outlines.
     */
    private int mCase;
    /**
     * One reusable Path per triangle, reset and refilled on each draw rather than allocated in
     * onDraw.
     */
    private Path mPath1;
    private Path mPath2;
    private Path mPath3;
    private Path mPath4;
    private Path mPath5;
    private Path mPath6;
    private Path mPath7;
    private Path mPath8;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule14PolygolView(Context context) {
        super(context);
    }

    public Rule14PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule14PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
        mPath4 = new Path();
        mPath5 = new Path();
        mPath6 = new Path();
        mPath7 = new Path();
        mPath8 = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With mCase 0, group 0 draws triangles 1 and 2 filled, then groups 1 and 7 outline them
        // again in the same colour, so the part from the top edge to the centre shows filled with
        // its edges intact.
        for (int i = 0; i < TOTAL_GROUP; i++) {
            if (mCase == i) {
                mPaint.setStyle(Paint.Style.FILL);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
            }
            drawGroup(i, canvas);
        }
    }

    private void drawGroup(int group, Canvas canvas) {
        // Group g draws triangles g+1 and g+2, with 8 wrapping to 1 in group 7; even groups make a
        // triangle from one side to the centre, odd groups a quarter square around a corner, such
        // as group 1 for the top-right quarter.
        switch (group) {
            case 0:
                drawTriangle1(canvas);
                drawTriangle2(canvas);
                break;
            case 1:
                drawTriangle2(canvas);
                drawTriangle3(canvas);
                break;
            case 2:
                drawTriangle3(canvas);
                drawTriangle4(canvas);
                break;
            case 3:
                drawTriangle4(canvas);
                drawTriangle5(canvas);
                break;
            case 4:
                drawTriangle5(canvas);
                drawTriangle6(canvas);
                break;
            case 5:
                drawTriangle6(canvas);
                drawTriangle7(canvas);
                break;
            case 6:
                drawTriangle7(canvas);
                drawTriangle8(canvas);
                break;
            case 7:
                drawTriangle8(canvas);
                drawTriangle1(canvas);
                break;
        }
    }

    /**
     * Triangles are numbered clockwise from the top left: 1 and 2 touch the top edge, 3 and 4 the
     * right, 5 and 6 the bottom, 7 and 8 the left, and all meet at the centre (width/2, width/2).
     */
    private void drawTriangle1(Canvas canvas) {
        // Without reset each redraw would append another copy of the triangle to the path.
        mPath1.reset();
        // Left and top edges sit STROKE_WIDTH inside the view, while right and bottom edges lie at
        // width.
        mPath1.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath1.lineTo(width / 2, width / 2);
        mPath1.lineTo(width / 2, STROKE_WIDTH);
        mPath1.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        canvas.drawPath(mPath1, mPaint);
    }

    private void drawTriangle8(Canvas canvas) {
        mPath8.reset();
        mPath8.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath8.lineTo(width / 2, width / 2);
        mPath8.lineTo(STROKE_WIDTH, width / 2);
        mPath8.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        canvas.drawPath(mPath8, mPaint);
    }

    private void drawTriangle2(Canvas canvas) {
        mPath2.reset();
        mPath2.moveTo(width, STROKE_WIDTH);
        mPath2.lineTo(width / 2, width / 2);
        mPath2.lineTo(width / 2, STROKE_WIDTH);
        mPath2.lineTo(width, STROKE_WIDTH);
        canvas.drawPath(mPath2, mPaint);
    }

    private void drawTriangle3(Canvas canvas) {
        mPath3.reset();
        mPath3.moveTo(width, STROKE_WIDTH);
        mPath3.lineTo(width / 2, width / 2);
        mPath3.lineTo(width, width / 2);
        mPath3.lineTo(width, STROKE_WIDTH);
        canvas.drawPath(mPath3, mPaint);
    }

    private void drawTriangle7(Canvas canvas) {
        mPath7.reset();
        mPath7.moveTo(width / 2, width / 2);
        mPath7.lineTo(STROKE_WIDTH, width / 2);
        mPath7.lineTo(STROKE_WIDTH, width);
        mPath7.lineTo(width / 2, width / 2);
        canvas.drawPath(mPath7, mPaint);
    }

    private void drawTriangle6(Canvas canvas) {
        mPath6.reset();
        mPath6.moveTo(width / 2, width / 2);
        mPath6.lineTo(STROKE_WIDTH, width);
        mPath6.lineTo(width / 2, width);
        mPath6.lineTo(width / 2, width / 2);
        canvas.drawPath(mPath6, mPaint);
    }

    private void drawTriangle5(Canvas canvas) {
        mPath5.reset();
        mPath5.moveTo(width / 2, width / 2);
        mPath5.lineTo(width, width);
        mPath5.lineTo(width / 2, width);
        mPath5.lineTo(width / 2, width / 2);
        canvas.drawPath(mPath5, mPaint);
    }

    private void drawTriangle4(Canvas canvas) {
        mPath4.reset();
        mPath4.moveTo(width / 2, width / 2);
        mPath4.lineTo(width, width);
        mPath4.lineTo(width, width / 2);
        mPath4.lineTo(width / 2, width / 2);
        canvas.drawPath(mPath4, mPaint);
    }
}
