/*
 * Draws a 4 by 4 grid of square cells and fills a fixed pattern of them chosen by the case number
 * in mCase. onDraw visits every cell and uses the switch to give the shared inherited mPaint
 * either FILL_AND_STROKE, for the cells that the current case names, or STROKE for the rest. It
 * then builds a fresh closed square path for that cell and draws it. setmCase stores the pattern
 * number and invalidates the view, so the grid repaints with the new pattern.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule16PolygolView extends BaseView {

    /**
     * Pattern number; cases 1 to 14 each name their filled cells, and any other value leaves the
     * paint style unchanged for every cell.
     */
    private int mCase;
    private Path mPath;
    public static final int TOTAL_CASES = 9;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        // Requests a redraw so the new pattern shows without any other trigger.
        invalidate();
    }

    public Rule16PolygolView(Context context) {
        super(context);
    }

    public Rule16PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule16PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // x selects the row (vertical offset) and y the column (horizontal offset), so cells are
        // visited row by row from the top and left to right within a row.
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                // The style is set again for every cell so a filled cell does not carry
                // FILL_AND_STROKE into the next one; only the default branch leaves it as it was.
                switch (mCase) {
                    case 1:
                        if (y == 1 && x == 0) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 2:
                        // Fills row 0 column 1 and row 1 column 0, the two cells next to the
                        // top-left corner.
                        if ((y == 1 && x == 0) || (y == 0 && x == 1)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 3:
                        // Cases 3 to 6 build up the anti-diagonal from the top-right cell (row 0,
                        // column 3) toward the bottom-left one, adding one cell per case.
                        if (y == 3 && x == 0) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 4:
                        if ((y == 3 && x == 0) || (y == 2 && x == 1)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 5:
                        if ((y == 3 && x == 0) || (y == 2 && x == 1)|| (y == 1 && x == 2)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 6:
                        if ((y == 3 && x == 0) || (y == 2 && x == 1)|| (y == 1 && x == 2)|| (y == 0 && x == 3)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 7:
                        // Case 7 fills row 2 column 3; case 8 adds row 3 column 2.
                        if ((y == 3 && x == 2)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 8:
                        if ((y == 3 && x == 2)||(y == 2 && x == 3)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 9:
                        // Case 9 fills the top-left cell, case 10 the bottom-right one and case 11
                        // both.
                        if ((y == 0 && x == 0)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 10:
                        if ((y == 3 && x == 3)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 11:
                        if ((y == 0 && x == 0)||(y == 3 && x == 3)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 12:
                        // Cases 12 to 14 each fill one cell of the diagonal just above the main
                        // one: row 1 column 0, row 2 column 1 and row 3 column 2.
                        if ((y == 0 && x == 1)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 13:
                        if ((y == 1 && x == 2)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    case 14:
                        if ((y == 2 && x == 3)) {
                            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        } else {
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        break;
                    default:
                        break;
                }
                // A new path is created for each cell so earlier cells are not stroked or filled
                // again with this cell's style.
                mPath = new Path();
                // width/4 is computed with integer division before scaling, and the whole grid is
                // shifted by STROKE_WIDTH. With width 200 and STROKE_WIDTH 2, row 1 column 2 spans
                // left 102, top 52, right 152 and bottom 102.
                mPath.moveTo(STROKE_WIDTH + width / 4 * y, STROKE_WIDTH + width / 4 * x);
                mPath.lineTo(STROKE_WIDTH + width / 4 * y + width / 4, STROKE_WIDTH + width / 4 * x);
                mPath.lineTo(STROKE_WIDTH + width / 4 * y + width / 4, STROKE_WIDTH + width / 4 * x + width / 4);
                mPath.lineTo(STROKE_WIDTH + width / 4 * y, STROKE_WIDTH + width / 4 * x + width / 4);
                // Ending at the starting corner closes the square outline.
                mPath.lineTo(STROKE_WIDTH + width / 4 * y, STROKE_WIDTH + width / 4 * x);
                canvas.drawPath(mPath, mPaint);
            }
        }
    }
}
