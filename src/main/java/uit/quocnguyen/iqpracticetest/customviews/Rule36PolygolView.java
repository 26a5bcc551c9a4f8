package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws a white dial with one hand from its centre. Cases 0-7 are an arrow turned mCase * 45
 * degrees clockwise from twelve o'clock; eight steps come back to case 0. Cases 9-16 are a hand
 * ending in a ball, turned 22.5 + (mCase - 9) * 45 degrees, between the arrow directions.
 */
public class Rule36PolygolView extends BaseView {

    private int mCase;
    private Paint mHandPaint;
    private Path mArrowPath, mBallPath;

    public Rule36PolygolView(Context context) {
        super(context);
    }

    public Rule36PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule36PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);

        mHandPaint = new Paint();
        mHandPaint.setStyle(Paint.Style.FILL);
        mHandPaint.setColor(Color.WHITE);
        mHandPaint.setAntiAlias(true);

        mArrowPath = new Path();
        mBallPath = new Path();
    }

    /**
     * Both hands are built pointing up from the centre and turned into place while drawing.
     */
    @Override
    protected void drawPolygol() {
        float c = width / 2f;
        float r = c - STROKE_WIDTH * 2;
        float shaft = width / 28f;
        float head = width / 7f;

        mArrowPath.reset();
        mArrowPath.addRect(c - shaft, c - r + head, c + shaft, c + shaft, Path.Direction.CW);
        mArrowPath.moveTo(c, c - r + STROKE_WIDTH);
        mArrowPath.lineTo(c + head * 0.7f, c - r + head * 1.3f);
        mArrowPath.lineTo(c - head * 0.7f, c - r + head * 1.3f);
        mArrowPath.close();

        mBallPath.reset();
        mBallPath.addRect(c - shaft, c - r + head, c + shaft, c + shaft, Path.Direction.CW);
        mBallPath.addCircle(c, c - r + head * 0.8f, head * 0.55f, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase < 0 || mCase > 16 || mCase == 8) return;
        canvas.drawCircle(width / 2f, width / 2f, width / 2f - STROKE_WIDTH * 2, mPaint);
        canvas.drawCircle(width / 2f, width / 2f, width / 16f, mHandPaint);
        canvas.save();
        if (mCase < 8) {
            canvas.rotate(mCase * 45, width / 2f, width / 2f);
            canvas.drawPath(mArrowPath, mHandPaint);
        } else {
            canvas.rotate(22.5f + (mCase - 9) * 45, width / 2f, width / 2f);
            canvas.drawPath(mBallPath, mHandPaint);
        }
        canvas.restore();
    }
}
