package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws a row of white shapes. Cases 0-8 are circle, triangle or square (mCase / 3) drawn one, two
 * or three times (mCase % 3 + 1). Cases 9-11 draw the three shapes four times, and cases 12-14 draw
 * one to three diamonds.
 */
public class Rule28PolygolView extends BaseView {

    private int mCase;
    private float mSize;
    private Path mTriangle, mSquare, mDiamond;

    public Rule28PolygolView(Context context) {
        super(context);
    }

    public Rule28PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule28PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);

        mTriangle = new Path();
        mSquare = new Path();
        mDiamond = new Path();
    }

    /**
     * Each shape is built around (0, 0) with half-size mSize and moved into place while drawing.
     */
    @Override
    protected void drawPolygol() {
        mSize = width / 9f;

        mTriangle.reset();
        mTriangle.moveTo(0, -mSize);
        mTriangle.lineTo(mSize, mSize * 0.8f);
        mTriangle.lineTo(-mSize, mSize * 0.8f);
        mTriangle.close();

        mSquare.reset();
        mSquare.addRect(-mSize * 0.85f, -mSize * 0.85f, mSize * 0.85f, mSize * 0.85f, Path.Direction.CW);

        mDiamond.reset();
        mDiamond.moveTo(0, -mSize * 1.1f);
        mDiamond.lineTo(mSize * 0.8f, 0);
        mDiamond.lineTo(0, mSize * 1.1f);
        mDiamond.lineTo(-mSize * 0.8f, 0);
        mDiamond.close();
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
                drawRow(canvas, mCase / 3, mCase % 3 + 1);
                break;
            case 9:
            case 10:
            case 11:
                drawRow(canvas, mCase - 9, 4);
                break;
            case 12:
            case 13:
            case 14:
                drawRow(canvas, 3, mCase - 11);
                break;
            default:
                break;
        }
    }

    /**
     * Shape 0 is a circle, 1 a triangle, 2 a square and 3 a diamond. The copies are centred on the
     * middle line, a quarter of the width apart.
     */
    private void drawRow(Canvas canvas, int shape, int count) {
        float step = width / 4.2f;
        for (int i = 0; i < count; i++) {
            float x = width / 2f + (i - (count - 1) / 2f) * step;
            canvas.save();
            canvas.translate(x, width / 2f);
            if (shape == 0) {
                canvas.drawCircle(0, 0, mSize * 0.85f, mPaint);
            } else if (shape == 1) {
                canvas.drawPath(mTriangle, mPaint);
            } else if (shape == 2) {
                canvas.drawPath(mSquare, mPaint);
            } else {
                canvas.drawPath(mDiamond, mPaint);
            }
            canvas.restore();
        }
    }
}
