/*
 * Draws the same 4 by 4 cell grid, but the filled cells come from the point list passed to
 * setmCase instead of a numbered pattern: Point.x is matched against the row and Point.y against
 * the column. While the list is null nothing is drawn at all.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import java.util.List;

public class Rule17PolygolView extends BaseView {
    public static final int TOTAL_CASES = 9;
    /**
     * Cells to fill, as (row, column) points; a repeated point has the same effect as a single
     * one.
     */
    private List<Point> mCase;
    private Path mPath;

    public List<Point> getmCase() {
        return mCase;
    }

    public void setmCase(List<Point> mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule17PolygolView(Context context) {
        super(context);
    }

    public Rule17PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule17PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase != null) {
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 4; y++) {
                    // Each cell scans the list: a match sets FILL_AND_STROKE and stops the scan,
                    // while each miss sets STROKE, so an unmatched cell ends up outlined. With an
                    // empty list the loop never runs and the style is left as it was. For example,
                    // a list holding (1,2) fills only row 1, column 2.
                    for (int i = 0; i < mCase.size(); i++) {
                        if ((mCase.get(i).x == x && mCase.get(i).y == y)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            break;
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                    }
                    // A fresh path per cell keeps earlier cells out of this draw call.
                    mPath = new Path();
                    mPath.moveTo(STROKE_WIDTH + width / 4 * y, STROKE_WIDTH + width / 4 * x);
                    mPath.lineTo(STROKE_WIDTH + width / 4 * y + width / 4, STROKE_WIDTH + width / 4 * x);
                    mPath.lineTo(STROKE_WIDTH + width / 4 * y + width / 4, STROKE_WIDTH + width / 4 * x + width / 4);
                    mPath.lineTo(STROKE_WIDTH + width / 4 * y, STROKE_WIDTH + width / 4 * x + width / 4);
                    mPath.lineTo(STROKE_WIDTH + width / 4 * y, STROKE_WIDTH + width / 4 * x);
                    canvas.drawPath(mPath, mPaint);
                }
            }
        }
    }
}
