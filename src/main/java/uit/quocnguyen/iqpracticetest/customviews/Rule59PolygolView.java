/*
 * Draws one of eighteen tiles selected by mCase. Each tile is a two-by-two grid of white stroked
 * lines with the outer corner of one quadrant left open, plus one or two filled white circles at
 * quadrant centres. setmCase stores the choice and invalidates. onDraw then resets the shared
 * mPath, lets one of four block helpers append three polylines to it and stroke them with mPaint,
 * and draws the circles afterwards. The helpers and onDraw read width, STROKE_WIDTH and mPaint
 * from BaseView, and a value of mCase outside 0 to 17 adds nothing to the base drawing.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule59PolygolView extends BaseView {

    /**
     * Read only in onDraw, so a new value shows only after a redraw.
     */
    private int mCase;

    public int getmCase() {
        return mCase;
    }

    /**
     * The invalidate call is what makes the new case appear; assigning the field alone would leave
     * the old tile on screen until something else redraws the view.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    /**
     * Filled white paint for the circles, kept apart from mPaint, which init turns into a white
     * stroke for the grid lines.
     */
    private Paint mFillPaint;
    /**
     * Reused across frames; each block helper only appends contours, so the path has to be emptied
     * before a helper runs.
     */
    private Path mPath;
    public static final int TOTAL_CASES = 9;

    public Rule59PolygolView(Context context) {
        super(context);
    }

    public Rule59PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule59PolygolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Requests a redraw of the current case without changing any state.
     */
    public void drawPolygol() {

        invalidate();
    }

    @Override
    protected void init(){
        // Runs the base set-up before mPaint is touched; this override only restyles mPaint and
        // never creates it.
        super.init();
        mPath = new Path();
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setColor(Color.WHITE);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Style.FILL);
        mFillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // start each frame with an empty path so lines of a previous case are not kept
        mPath.reset();
        try {
            // Circle centres sit at width/4 or width*3/4 on each axis, the centres of the four
            // quadrants, with radius width/6. For width 600 that gives centres at 150 or 450 and a
            // radius of 100. Multiplying before dividing means only one integer rounding, so width
            // 601 gives 1803/4 = 450.
            switch (mCase) {
                // Cases 0 to 11 add one circle and cases 12 to 17 add two. For example, case 0
                // leaves the top-right quadrant open and fills the bottom-right one.
                case 0:
                    onDrawBlock1(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 1:
                    onDrawBlock2(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 2:
                    onDrawBlock3(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 3:
                    onDrawBlock2(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 4:
                    onDrawBlock3(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 5:
                    onDrawBlock4(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 6:
                    onDrawBlock3(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 7:
                    onDrawBlock4(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 8:
                    onDrawBlock1(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 9:
                    onDrawBlock1(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 10:
                    onDrawBlock2(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 11:
                    onDrawBlock4(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 12:
                    onDrawBlock1(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 6, mFillPaint);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 13:
                    onDrawBlock1(canvas);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 6, mFillPaint);
                    canvas.drawCircle(width * 1 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;
                case 14:
                    onDrawBlock2(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 3 / 4, width / 6, mFillPaint);
                    canvas.drawCircle(width * 3 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 15:
                    onDrawBlock2(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    canvas.drawCircle(width * 3 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 16:
                    onDrawBlock3(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    canvas.drawCircle(width * 3 / 4, width * 1 / 4, width / 6, mFillPaint);
                    break;
                case 17:
                    onDrawBlock3(canvas);
                    canvas.drawCircle(width * 1 / 4, width * 1 / 4, width / 6, mFillPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 6, mFillPaint);
                    break;

            }
        }catch (Exception e) {
            // An exception during drawing is printed, and the frame keeps whatever had been drawn
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * Leaves the top-right quadrant open: the top edge stops at width/2 and the right edge starts
     * at width/2. The left edge, the bottom edge, the middle horizontal line and the middle
     * vertical line run full length.
     */
    private void onDrawBlock1(Canvas canvas) {
        // Left and top lines use STROKE_WIDTH as their lowest coordinate instead of 0, while right
        // and bottom lines end at width.
        mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath.lineTo(STROKE_WIDTH, width);
        mPath.lineTo(width, width);

        mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath.lineTo(width/2, STROKE_WIDTH);
        mPath.lineTo(width/2, width);

        mPath.moveTo(STROKE_WIDTH, width/2);
        mPath.lineTo(width, width/2);
        mPath.lineTo(width, width);
        // Stroking inside the helper means the circles that onDraw draws afterwards land on top of
        // the lines.
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Leaves the bottom-right quadrant open: the right edge covers only STROKE_WIDTH to width/2,
     * and the bottom edge only STROKE_WIDTH to width/2.
     */
    private void onDrawBlock2(Canvas canvas) {
        mPath.moveTo(STROKE_WIDTH, width);
        mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath.lineTo(width, STROKE_WIDTH);

        mPath.moveTo(STROKE_WIDTH, width/2);
        mPath.lineTo(width, width/2);
        mPath.lineTo(width, STROKE_WIDTH);

        mPath.moveTo(width/2, STROKE_WIDTH);
        mPath.lineTo(width/2, width);
        mPath.lineTo(STROKE_WIDTH, width);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Leaves the bottom-left quadrant open: the left edge stops at width/2, and the bottom edge
     * starts at width/2.
     */
    private void onDrawBlock3(Canvas canvas) {
        mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath.lineTo(width, STROKE_WIDTH);
        mPath.lineTo(width, width);

        mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
        mPath.lineTo(STROKE_WIDTH, width/2);
        mPath.lineTo(width, width/2);

        mPath.moveTo(width/2, STROKE_WIDTH);
        mPath.lineTo(width/2, width);
        mPath.lineTo(width, width);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Leaves the top-left quadrant open: the left edge runs only from width up to width/2, and the
     * top edge only from width back to width/2.
     */
    private void onDrawBlock4(Canvas canvas) {
        mPath.moveTo(STROKE_WIDTH, width);
        mPath.lineTo(width, width);
        mPath.lineTo(width, STROKE_WIDTH);

        mPath.moveTo(STROKE_WIDTH, width);
        mPath.lineTo(STROKE_WIDTH, width/2);
        mPath.lineTo(width, width/2);

        mPath.moveTo(width, STROKE_WIDTH);
        mPath.lineTo(width/2, STROKE_WIDTH);
        mPath.lineTo(width/2, width);
        canvas.drawPath(mPath, mPaint);
    }
}
