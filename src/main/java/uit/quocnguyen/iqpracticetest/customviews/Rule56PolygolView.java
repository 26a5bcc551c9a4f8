package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws a white square frame with dots on a 3x3 lattice inside it. Cases 0–8 have one dot, in row
 * mCase / 3 and column mCase % 3. Cases 9–17 have two dots, at points mCase - 9 and the next one
 * in reading order (point 8 wraps to 0).
 */
public class Rule56PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    private int mCase;
    private Paint mFillPaint;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule56PolygolView(Context context) {
        super(context);
    }

    public Rule56PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule56PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setColor(Color.WHITE);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase < 0 || mCase > 17) {
            return;
        }
        float inset = width * 0.08f;
        canvas.drawRect(inset, inset, width - inset, width - inset, mPaint);
        if (mCase <= 8) {
            drawDot(canvas, mCase);
        } else {
            drawDot(canvas, mCase - 9);
            drawDot(canvas, (mCase - 8) % 9);
        }
    }

    /**
     * Point i sits in row i / 3 and column i % 3, at 0.25, 0.5 or 0.75 of width.
     */
    private void drawDot(Canvas canvas, int point) {
        float step = width / 4f;
        canvas.drawCircle(step * (point % 3 + 1), step * (point / 3 + 1), width / 11f, mFillPaint);
    }
}
