/*
 * Draws a circle with one yellow spoke per angle in the list. setDatas sets the list and the
 * direction flag together before a single redraw. onDraw turns each angle into a line from the rim
 * to an end radius chosen by inside. A null list draws nothing beyond the base view.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

/**
 * Draws a white circle with one yellow spoke per angle, clockwise from twelve o'clock. When
 * inside is true the spokes run from the rim towards the centre, otherwise from the rim outwards.
 * An empty list draws the circle alone.
 */
public class Rule41PolygolView extends BaseView {

    private List<Integer> mCase;
    /**
     * True ends each spoke at 0.45 of the circle's radius; false runs it out to the view's edge
     * less two strokes.
     */
    private boolean inside;
    private Paint mSpokePaint;

    public Rule41PolygolView(Context context) {
        super(context);
    }

    public Rule41PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule41PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<Integer> getmCase() {
        return mCase;
    }

    public boolean isInside() {
        return inside;
    }

    public void setDatas(List<Integer> degrees, boolean inside) {
        this.mCase = degrees;
        this.inside = inside;
        invalidate();
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setAntiAlias(true);

        mSpokePaint = new Paint();
        mSpokePaint.setColor(Color.YELLOW);
        mSpokePaint.setStrokeWidth(STROKE_WIDTH * 3);
        mSpokePaint.setStrokeCap(Paint.Cap.ROUND);
        mSpokePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase == null) return;
        float c = width / 2f;
        // Example with width 200: r is 60, so inside spokes run from radius 60 in to 27, and
        // outside spokes from 60 out to 100 less two strokes.
        float r = width * 0.3f;
        canvas.drawCircle(c, c, r, mPaint);
        float end = inside ? r * 0.45f : c - STROKE_WIDTH * 2;
        for (int i = 0; i < mCase.size(); i++) {
            // Subtracting 90 moves angle 0 from three o'clock to twelve o'clock, because y grows
            // downward on the canvas: 0 gives the point (c, c - r) and 90 gives (c + r, c). Values
            // past 360 wrap through cos and sin.
            double angle = Math.toRadians(mCase.get(i) - 90);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(c + cos * r, c + sin * r, c + cos * end, c + sin * end, mSpokePaint);
        }
    }
}
