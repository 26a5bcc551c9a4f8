package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws one white shape. Cases 0-8 are circle, triangle or square (mCase / 3) drawn as an outline,
 * with the lower half filled, or solid (mCase % 3). Cases 9-11 fill the left half of the three
 * shapes instead, and cases 12-15 are a diamond: outline, lower half, solid and left half.
 */
public class Rule45PolygolView extends BaseView {

    private int mCase;
    private Paint mFillPaint;
    private Path[] mShapes;

    public Rule45PolygolView(Context context) {
        super(context);
    }

    public Rule45PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule45PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setAntiAlias(true);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setAntiAlias(true);

        mShapes = new Path[4];
        for (int i = 0; i < mShapes.length; i++) {
            mShapes[i] = new Path();
        }
    }

    /**
     * Shape 0 is a circle, 1 a triangle, 2 a square and 3 a diamond, all centred in the view.
     */
    @Override
    protected void drawPolygol() {
        float c = width / 2f;
        float r = width * 0.36f;
        for (Path path : mShapes) {
            path.reset();
        }
        mShapes[0].addCircle(c, c, r, Path.Direction.CW);

        mShapes[1].moveTo(c, c - r);
        mShapes[1].lineTo(c + r, c + r * 0.8f);
        mShapes[1].lineTo(c - r, c + r * 0.8f);
        mShapes[1].close();

        mShapes[2].addRect(c - r * 0.85f, c - r * 0.85f, c + r * 0.85f, c + r * 0.85f, Path.Direction.CW);

        mShapes[3].moveTo(c, c - r * 1.1f);
        mShapes[3].lineTo(c + r * 0.8f, c);
        mShapes[3].lineTo(c, c + r * 1.1f);
        mShapes[3].lineTo(c - r * 0.8f, c);
        mShapes[3].close();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (mCase) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                drawShape(canvas, mCase / 3, mCase % 3);
                break;
            case 9:
            case 10:
            case 11:
                drawShape(canvas, mCase - 9, 3);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
                drawShape(canvas, 3, mCase - 12);
                break;
            default:
                break;
        }
    }

    /**
     * Fill 0 is the outline alone, 1 fills the lower half, 2 fills it all and 3 fills the left half.
     */
    private void drawShape(Canvas canvas, int shape, int fill) {
        float c = width / 2f;
        if (fill == 2) {
            canvas.drawPath(mShapes[shape], mFillPaint);
        } else if (fill != 0) {
            canvas.save();
            if (fill == 1) {
                canvas.clipRect(0, c, width + STROKE_WIDTH, width + STROKE_WIDTH);
            } else {
                canvas.clipRect(0, 0, c, width + STROKE_WIDTH);
            }
            canvas.drawPath(mShapes[shape], mFillPaint);
            canvas.restore();
        }
        canvas.drawPath(mShapes[shape], mPaint);
    }
}
