package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

/**
 * Draws a 2x2 grid of white circles, each with one quarter filled in yellow. Entry 0 is top-left,
 * 1 top-right, 2 bottom-left and 3 bottom-right. Value v fills the quarter v steps clockwise from
 * the top-right one, so v + 1 is a clockwise quarter-turn and v - 1 an anticlockwise one.
 */
public class Rule33PolygolView extends BaseView {
    private static final int NUMBER_BLOCK = 4;

    private List<Integer> mCases;
    private Paint mFillPaint;
    private RectF mOval;

    public Rule33PolygolView(Context context) {
        super(context);
    }

    public Rule33PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule33PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<Integer> getmCases() {
        return mCases;
    }

    public void setmCases(List<Integer> mCases) {
        this.mCases = mCases;
        invalidate();
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setAntiAlias(true);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.YELLOW);
        mFillPaint.setAntiAlias(true);

        mOval = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCases != null && mCases.size() == NUMBER_BLOCK) {
            float half = width / 2f;
            float margin = STROKE_WIDTH * 3;
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    mOval.set(STROKE_WIDTH + half * j + margin, STROKE_WIDTH + half * i + margin,
                            half * (j + 1) - margin, half * (i + 1) - margin);
                    // drawArc angles run clockwise from three o'clock, so value 0 starts at -90.
                    canvas.drawArc(mOval, -90 + mCases.get(i * 2 + j) * 90, 90, true, mFillPaint);
                    canvas.drawOval(mOval, mPaint);
                }
            }
        }
    }
}
