/*
 * Draws a 4×4 board in which each cell holds nothing, an outlined circle or a filled circle,
 * chosen by a 16-entry list of case codes. onSizeChanged builds one Path that outlines every cell,
 * using the inherited width and STROKE_WIDTH. onDraw paints the circles first and then that grid.
 * setmCases stores the list and invalidates, so the next onDraw reads it.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

public class Rule21PolygolView extends BaseView {
    public static final int TOTAL_CASES = 9;
    public static final int EMPTY = 0;
    public static final int STROKE_CIRCLE = 1;
    public static final int FILL_CIRCLE = 2;

    private Paint mCirclePaint;
    private Path mPath;

    public List<Integer> getmCases() {
        return mCases;
    }

    /**
     * Stores the list as given, with no check, and requests a redraw. If the list does not have
     * exactly 16 entries, onDraw draws nothing at all, not even the grid.
     */
    public void setmCases(List<Integer> mCases) {
        this.mCases = mCases;
        invalidate();
    }

    private List<Integer> mCases;

    public Rule21PolygolView(Context context) {
        super(context);
    }

    public Rule21PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule21PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPath = new Path();
        mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.BLACK);
        // Style is left unset here because onDraw sets it for each cell before drawing that oval.
        mCirclePaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt from scratch on each size change, so squares sized for an older
        // width do not stay in it. Each cell is a closed square of side width / 4, offset by
        // STROKE_WIDTH.
        mPath = new Path();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                mPath.moveTo(STROKE_WIDTH + width / 4 * j, STROKE_WIDTH + width / 4 * i);
                mPath.lineTo(STROKE_WIDTH + width / 4 * j + width / 4, STROKE_WIDTH + width / 4 * i);
                mPath.lineTo(STROKE_WIDTH + width / 4 * j + width / 4, STROKE_WIDTH + width / 4 * i + width / 4);
                mPath.lineTo(STROKE_WIDTH + width / 4 * j, STROKE_WIDTH + width / 4 * i + width / 4);
                mPath.lineTo(STROKE_WIDTH + width / 4 * j, STROKE_WIDTH + width / 4 * i);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCases!=null && mCases.size() == 16) {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    int left = STROKE_WIDTH + width / 4 * j;
                    int top = STROKE_WIDTH + width / 4 * i;
                    int right = STROKE_WIDTH + width / 4 * j + width / 4;
                    int bottom = STROKE_WIDTH + width / 4 * i + width / 4;
                    // Cells are read in row-major order, so row 2, column 1 reads entry 9. With
                    // width 400 and STROKE_WIDTH 2, that cell spans left 102, top 202, right 202
                    // and bottom 302.
                    int cellCase = mCases.get(i * 4 + j);
                    // Codes other than STROKE_CIRCLE and FILL_CIRCLE, including EMPTY, match no
                    // case and leave the cell blank.
                    switch (cellCase) {
                        case STROKE_CIRCLE:
                            mCirclePaint.setStyle(Paint.Style.STROKE);
                            canvas.drawOval(new RectF(left, top, right, bottom), mCirclePaint);
                            break;

                        case FILL_CIRCLE:
                            mCirclePaint.setStyle(Paint.Style.FILL);
                            canvas.drawOval(new RectF(left, top, right, bottom), mCirclePaint);
                            break;
                    }
                }
            }
            // The grid is drawn after the loop, so its lines sit on top of the circle edges.
            if (mPath != null && mPaint!=null) canvas.drawPath(mPath, mPaint);
        }
    }
}
