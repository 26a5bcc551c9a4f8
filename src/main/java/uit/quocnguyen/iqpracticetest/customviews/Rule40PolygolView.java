package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

/**
 * Draws a white dial with a mark at twelve o'clock and three hands, one per entry of mCases. Each
 * entry is an angle in degrees, clockwise from twelve o'clock, and may pass 360. Entry 0 is the
 * long white hand, entry 1 the middle yellow one and entry 2 the short cyan one.
 */
public class Rule40PolygolView extends BaseView {
    private static final int NUMBER_HANDS = 3;

    private List<Integer> mCases;
    private Paint[] mHandPaints;

    public Rule40PolygolView(Context context) {
        super(context);
    }

    public Rule40PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule40PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        int[] colors = {Color.WHITE, Color.YELLOW, Color.CYAN};
        mHandPaints = new Paint[NUMBER_HANDS];
        for (int i = 0; i < NUMBER_HANDS; i++) {
            mHandPaints[i] = new Paint();
            mHandPaints[i].setColor(colors[i]);
            mHandPaints[i].setStrokeWidth(STROKE_WIDTH * 2);
            mHandPaints[i].setStrokeCap(Paint.Cap.ROUND);
            mHandPaints[i].setAntiAlias(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCases != null && mCases.size() == NUMBER_HANDS) {
            float c = width / 2f;
            float r = c - STROKE_WIDTH * 2;
            canvas.drawCircle(c, c, r, mPaint);
            canvas.drawLine(c, c - r, c, c - r * 0.85f, mPaint);
            for (int i = 0; i < NUMBER_HANDS; i++) {
                // Only the drawing is turned modulo 360; the list keeps its values.
                double angle = Math.toRadians(mCases.get(i) % 360 - 90);
                float length = r * (0.8f - i * 0.2f);
                float x = (float) (c + Math.cos(angle) * length);
                float y = (float) (c + Math.sin(angle) * length);
                canvas.drawLine(c, c, x, y, mHandPaints[i]);
                canvas.drawCircle(x, y, width / 22f, mHandPaints[i]);
            }
            canvas.drawCircle(c, c, width / 24f, mHandPaints[0]);
        }
    }
}
