package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws concentric rings picked by mCase. Cases 0–8 are white, cyan or yellow (mCase / 3) with
 * one, two or three rings (mCase % 3 + 1). Case 9 lies outside that family: two magenta nested
 * squares.
 */
public class Rule48PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    private static final int[] COLORS = {Color.WHITE, Color.CYAN, Color.YELLOW};
    private int mCase;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule48PolygolView(Context context) {
        super(context);
    }

    public Rule48PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule48PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = width / 2f;
        // Rings are width / 8 apart, the outermost at 0.4 of width.
        float gap = width / 8f;
        float outer = width * 0.4f;
        if (mCase >= 0 && mCase <= 8) {
            mPaint.setColor(COLORS[mCase / 3]);
            for (int i = 0; i <= mCase % 3; i++) {
                canvas.drawCircle(center, center, outer - i * gap, mPaint);
            }
        } else if (mCase == 9) {
            mPaint.setColor(Color.MAGENTA);
            for (int i = 0; i < 2; i++) {
                float r = outer - i * gap;
                canvas.drawRect(center - r, center - r, center + r, center + r, mPaint);
            }
        }
    }
}
