package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws one of five white figures, each a square frame holding a corner triangle, a dot and a line
 * from the centre to one side. Case 4 is the question figure. Case 0 is that figure turned 90
 * degrees clockwise, and cases 1–3 are case 0 with one thing changed: mirrored, the dot moved to
 * the corner opposite the triangle, or the line pointing the other way.
 */
public class Rule50PolygolView extends BaseView {

    private int mCase;
    private Paint mFillPaint;
    private Path mTrianglePath;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule50PolygolView(Context context) {
        super(context);
    }

    public Rule50PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule50PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        mTrianglePath = new Path();
    }

    /**
     * The triangle fills the top-left corner of the unturned figure, its two sides along the
     * frame.
     */
    @Override
    protected void drawPolygol() {
        float near = width * 0.18f;
        float far = width * 0.48f;
        mTrianglePath.reset();
        mTrianglePath.moveTo(near, near);
        mTrianglePath.lineTo(far, near);
        mTrianglePath.lineTo(near, far);
        mTrianglePath.close();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (mCase) {
            case 0:
                drawFigure(canvas, 90, false, false, false);
                break;
            case 1:
                drawFigure(canvas, 90, true, false, false);
                break;
            case 2:
                drawFigure(canvas, 90, false, true, false);
                break;
            case 3:
                drawFigure(canvas, 90, false, false, true);
                break;
            case 4:
                drawFigure(canvas, 0, false, false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Unturned, the triangle is top left, the dot top right (bottom right if dotOpposite) and the
     * line runs from the centre down (up if lineUp). mirrored flips that left to right before the
     * figure is turned clockwise by degrees.
     */
    private void drawFigure(Canvas canvas, int degrees, boolean mirrored, boolean dotOpposite, boolean lineUp) {
        float center = width / 2f;
        float inset = width * 0.1f;
        canvas.save();
        canvas.rotate(degrees, center, center);
        if (mirrored) {
            canvas.scale(-1, 1, center, center);
        }
        canvas.drawRect(inset, inset, width - inset, width - inset, mPaint);
        canvas.drawPath(mTrianglePath, mFillPaint);
        canvas.drawCircle(width * 0.72f, dotOpposite ? width * 0.72f : width * 0.28f, width / 11f, mFillPaint);
        canvas.drawLine(center, center, center, lineUp ? inset : width - inset, mPaint);
        canvas.restore();
    }
}
