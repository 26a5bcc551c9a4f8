/*
 * Draws a 24-column by 14-row grid of white cells, filled or outlined, where each column's entry
 * in mNumberBlockEachRow splits that column in two. Normal mode draws the cells above the split,
 * answer mode the cells from the split down, so the two modes show complementary shapes for one
 * list.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Rule13PolygolView extends BaseView {
    public static final int COLUMN_NUMBER = 24;
    public static final int ROW_NUMBER = 14;
    /**
     * One value per column, the count of top rows; onDraw reads indexes 0 to 23, so a non-empty
     * list needs at least COLUMN_NUMBER values.
     */
    private List<Integer> mNumberBlockEachRow;
    private boolean isAnswerPolygol;
    private final int FILL_BLOCK = 1;
    private int mType;

    public int getmType() {
        return mType;
    }

    /**
     * A type of FILL_BLOCK (1) fills cells and any other value outlines them; init starts the
     * paint filled whatever the type.
     */
    public void setmType(int mType) {
        this.mType = mType;
        if (mType == FILL_BLOCK) {
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        invalidate();
    }

    public Rule13PolygolView(Context context) {
        super(context);
    }

    public Rule13PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule13PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isAnswerPolygol() {
        return isAnswerPolygol;
    }

    /**
     * Does not invalidate, so a mode change shows only at the next redraw, such as after
     * setmNumberBlockEachRow.
     */
    public void setAnswerPolygol(boolean answerPolygol) {
        isAnswerPolygol = answerPolygol;
        if (answerPolygol) {
            // Each call with true draws a fresh random list, one value in 0..ROW_NUMBER-1 per
            // column. A call with false keeps the current list.
            mNumberBlockEachRow = new ArrayList<>();
            Random random = new Random();
            for (int i = 0; i < COLUMN_NUMBER; i++) {
                mNumberBlockEachRow.add(random.nextInt(ROW_NUMBER));
            }
        }
    }

    public List<Integer> getmNumberBlockEachRow() {
        return mNumberBlockEachRow;
    }

    public void setmNumberBlockEachRow(List<Integer> mNumberBlockEachRow) {
        // An existing list gets the new values copied into it, unless it is the given list
        // itself. When there is none yet, the caller's list itself is kept and shared.
        if (this.mNumberBlockEachRow != null && this.mNumberBlockEachRow != mNumberBlockEachRow) {
            this.mNumberBlockEachRow.clear();
            this.mNumberBlockEachRow.addAll(mNumberBlockEachRow);
        } else {
            this.mNumberBlockEachRow = mNumberBlockEachRow;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint != null && mNumberBlockEachRow != null && mNumberBlockEachRow.size() > 0) {
            if (isAnswerPolygol) {
                for (int i = 0; i < COLUMN_NUMBER; i++) {
                    // Answer mode draws rows from the column's value to the last: with value 5 it
                    // draws rows 5 to 13, while normal mode draws rows 0 to 4 of that column.
                    for (int j = mNumberBlockEachRow.get(i); j < ROW_NUMBER; j++) {
                        // Cell size uses integer division: a 480 by 280 view gives 20 by 20 cells,
                        // and any remainder is left as an empty strip at the right or bottom.
                        int startX = width / COLUMN_NUMBER * i;
                        int startY = height / ROW_NUMBER * j;
                        int endX = width / COLUMN_NUMBER * i + width / COLUMN_NUMBER;
                        int endY = height / ROW_NUMBER * j + height / ROW_NUMBER;
                        canvas.drawRect(new Rect(startX, startY, endX, endY), mPaint);
                    }
                }
            } else {
                for (int i = 0; i < COLUMN_NUMBER; i++) {
                    for (int j = 0; j < mNumberBlockEachRow.get(i); j++) {
                        int startX = width / COLUMN_NUMBER * i;
                        int startY = height / ROW_NUMBER * j;
                        int endX = width / COLUMN_NUMBER * i + width / COLUMN_NUMBER;
                        int endY = height / ROW_NUMBER * j + height / ROW_NUMBER;
                        canvas.drawRect(new Rect(startX, startY, endX, endY), mPaint);
                    }
                }
            }
        }
    }
}
