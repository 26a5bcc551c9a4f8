/*
 * Draws a four-by-four grid of filled white circles with a random set of cells left empty.
 * setmNumberMissingCircle picks that many distinct cell indices with mRandom, stores them in
 * mIndexMissingList and invalidates. onDraw then skips each cell whose row-major index i*4+j is in
 * that list. Until the setter is called, the list is empty and all sixteen circles appear.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;

public class Rule60PolygolView extends BaseView {
    private ArrayList<Integer> mIndexMissingList = new ArrayList<>();

    private int mNumberMissingCircle;

    public int getmNumberMissingCircle() {
        return mNumberMissingCircle;
    }

    public void setmNumberMissingCircle(int aNumberMissingCircle) {
        this.mNumberMissingCircle = aNumberMissingCircle;

        mIndexMissingList.clear();
        // Rejection sampling over indices 0 to 15: a duplicate is simply drawn again, so the count
        // must not exceed 16 or the loop cannot end. A count of zero or less leaves the list
        // empty.
        while (mIndexMissingList.size() < this.mNumberMissingCircle) {
            int index = mRandom.nextInt(16);
            if (!mIndexMissingList.contains(index)) {
                mIndexMissingList.add(index);
            }
        }
        Log.d("appdebug", "mNumberMissingCorrect:" + mNumberMissingCircle + "mIndexMissingList.size:" + mIndexMissingList.size());

        invalidate();
    }

    public Rule60PolygolView(Context context) {
        super(context);
    }

    public Rule60PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule60PolygolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mNumberMissingCircle = 0;
        mPaint.setStyle(Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                // Cells step by width/4, but each box spans STROKE_WIDTH + width/3. For width 600
                // and STROKE_WIDTH 4, j = 1 gives left 150, right 354, centre 252 and radius 102 -
                // 50 = 52.
                int left = width / 4 * j;
                int top = width / 4 * i;
                int right = STROKE_WIDTH + width / 4 * j + width / 3;
                int bottom = STROKE_WIDTH + width / 4 * i + width / 3;
                if(mIndexMissingList != null && !mIndexMissingList.contains(i * 4 + j)) {
                    int radius = (right - left) / 2;
                    canvas.drawCircle((right + left)/2, (bottom + top)/2, radius - width/12, mPaint);
                }
            }
        }
    }
}
