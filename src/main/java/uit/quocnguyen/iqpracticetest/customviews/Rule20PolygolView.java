package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Draws a white circle cut into nine 40-degree sectors and fills some of them in yellow. Case k in
 * 0-8 fills k + 1 sectors clockwise from twelve o'clock, so each next case fills one more. Cases
 * 9-14 fill sectors off that pattern: anticlockwise, every other one, or with a gap.
 */
public class Rule20PolygolView extends BaseView {
    private static final int SECTORS = 9;
    private static final int SWEEP = 360 / SECTORS;

    private int mCase;
    private Paint mFillPaint;
    private RectF mOval;

    public Rule20PolygolView(Context context) {
        super(context);
    }

    public Rule20PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule20PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmCase() {
        return mCase;
    }

    public void setmCases(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);

        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.YELLOW);
        mFillPaint.setAntiAlias(true);

        mOval = new RectF();
    }

    @Override
    protected void drawPolygol() {
        mOval.set(STROKE_WIDTH * 2, STROKE_WIDTH * 2, width - STROKE_WIDTH, width - STROKE_WIDTH);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean[] filled = new boolean[SECTORS];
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
                for (int i = 0; i <= mCase; i++) filled[i] = true;
                break;
            // 2, 4 and 6 sectors anticlockwise from twelve o'clock.
            case 9:
            case 10:
            case 11:
                for (int i = 0; i < (mCase - 8) * 2; i++) filled[SECTORS - 1 - i] = true;
                break;
            // 3 and 5 sectors with an empty one between each two.
            case 12:
            case 13:
                for (int i = 0; i < (mCase - 11) * 2 + 1; i++) filled[i * 2] = true;
                break;
            // 8 sectors with the fourth one left empty.
            case 14:
                for (int i = 0; i < SECTORS; i++) filled[i] = i != 3;
                break;
            default:
                return;
        }
        // drawArc angles run clockwise from three o'clock, so sector 0 starts at -90.
        for (int i = 0; i < SECTORS; i++) {
            if (filled[i]) canvas.drawArc(mOval, -90 + i * SWEEP, SWEEP, true, mFillPaint);
        }
        for (int i = 0; i < SECTORS; i++) {
            canvas.drawArc(mOval, -90 + i * SWEEP, SWEEP, true, mPaint);
        }
    }
}
