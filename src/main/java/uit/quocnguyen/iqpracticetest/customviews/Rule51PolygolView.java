package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws white marks on a 3x3 lattice, filled in reading order. Cases 0–8 show mCase + 1 solid
 * dots, so the grid counts 1 to 9. Cases 9–17 show mCase - 8 hollow rings instead.
 */
public class Rule51PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    private int mCase;
    private Paint mRingPaint;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule51PolygolView(Context context) {
        super(context);
    }

    public Rule51PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule51PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);

        mRingPaint = new Paint();
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mRingPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase >= 0 && mCase <= 8) {
            drawMarks(canvas, mCase + 1, mPaint);
        } else if (mCase >= 9 && mCase <= 17) {
            drawMarks(canvas, mCase - 8, mRingPaint);
        }
    }

    /**
     * Lattice points sit at 1/6, 3/6 and 5/6 of width on each axis. Point i is in row i / 3 and
     * column i % 3.
     */
    private void drawMarks(Canvas canvas, int count, Paint paint) {
        float step = width / 3f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(step * (i % 3) + step / 2, step * (i / 3) + step / 2, width / 10f, paint);
        }
    }
}
