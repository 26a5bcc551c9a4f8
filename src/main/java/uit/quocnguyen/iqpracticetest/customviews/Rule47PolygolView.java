package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws one white shape picked by mCase. Cases 0–8 are an outlined circle, square or triangle
 * (mCase / 3) in a small, medium or large size (mCase % 3). Cases 9–11 are an outlined diamond in
 * the three sizes, and cases 12–14 are the three shapes filled, in the medium size.
 */
public class Rule47PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    private int mCase;
    private Paint mFillPaint;
    private Path[] mTrianglePaths;
    private Path[] mDiamondPaths;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule47PolygolView(Context context) {
        super(context);
    }

    public Rule47PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule47PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.WHITE);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);

        mTrianglePaths = new Path[3];
        mDiamondPaths = new Path[3];
        for (int i = 0; i < 3; i++) {
            mTrianglePaths[i] = new Path();
            mDiamondPaths[i] = new Path();
        }
    }

    /**
     * Half the side of a shape of the given size index 0, 1 or 2: 0.15, 0.28 or 0.42 of width.
     */
    private float getRadius(int size) {
        return width * (0.15f + size * 0.135f);
    }

    @Override
    protected void drawPolygol() {
        float center = width / 2f;
        for (int i = 0; i < 3; i++) {
            float r = getRadius(i);
            // The triangle's apex and base lie r from the centre, so it fills the same height as
            // the square of this size.
            mTrianglePaths[i].reset();
            mTrianglePaths[i].moveTo(center, center - r);
            mTrianglePaths[i].lineTo(center + r * 1.05f, center + r);
            mTrianglePaths[i].lineTo(center - r * 1.05f, center + r);
            mTrianglePaths[i].close();

            mDiamondPaths[i].reset();
            mDiamondPaths[i].moveTo(center, center - r);
            mDiamondPaths[i].lineTo(center + r, center);
            mDiamondPaths[i].lineTo(center, center + r);
            mDiamondPaths[i].lineTo(center - r, center);
            mDiamondPaths[i].close();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase >= 0 && mCase <= 8) {
            drawShape(canvas, mCase / 3, mCase % 3, mPaint);
        } else if (mCase >= 9 && mCase <= 11) {
            canvas.drawPath(mDiamondPaths[mCase - 9], mPaint);
        } else if (mCase >= 12 && mCase <= 14) {
            drawShape(canvas, mCase - 12, 1, mFillPaint);
        }
    }

    /**
     * shape is 0 for a circle, 1 for a square and 2 for a triangle; size is 0, 1 or 2.
     */
    private void drawShape(Canvas canvas, int shape, int size, Paint paint) {
        float center = width / 2f;
        float r = getRadius(size);
        switch (shape) {
            case 0:
                canvas.drawCircle(center, center, r, paint);
                break;
            case 1:
                canvas.drawRect(center - r, center - r, center + r, center + r, paint);
                break;
            case 2:
                canvas.drawPath(mTrianglePaths[size], paint);
                break;
            default:
                break;
        }
    }
}
