package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws a white dial with one hand. For cases 0–8 the hand points mCase * 40 degrees clockwise
 * from the top, so the grid turns one step per cell in reading order. Cases 9–17 point halfway
 * between those steps, at 20 + (mCase - 9) * 40 degrees.
 */
public class Rule49PolygolView extends BaseView {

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

    public Rule49PolygolView(Context context) {
        super(context);
    }

    public Rule49PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule49PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase >= 0 && mCase <= 8) {
            drawDial(canvas, mCase * 40);
        } else if (mCase >= 9 && mCase <= 17) {
            drawDial(canvas, 20 + (mCase - 9) * 40);
        }
    }

    /**
     * degrees is measured clockwise from the top. The hand ends in a dot so its direction reads
     * at a glance.
     */
    private void drawDial(Canvas canvas, int degrees) {
        float center = width / 2f;
        float hand = width * 0.3f;
        double angle = Math.toRadians(degrees - 90);
        float x = (float) (center + Math.cos(angle) * hand);
        float y = (float) (center + Math.sin(angle) * hand);
        canvas.drawCircle(center, center, width * 0.44f, mPaint);
        canvas.drawLine(center, center, x, y, mPaint);
        canvas.drawCircle(x, y, width / 14f, mFillPaint);
        canvas.drawCircle(center, center, STROKE_WIDTH * 2, mFillPaint);
    }
}
