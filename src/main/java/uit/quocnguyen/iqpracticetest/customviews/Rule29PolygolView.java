/*
 * Draws one or two die faces for a dice puzzle. drawPolygol fixes three square slots from the
 * view's width: one big centred slot and a smaller left and right pair. onDraw chooses between
 * them by mCase, splitting a two-digit case into tens and units. drawElement draws a rounded white
 * frame in whichever slot it is given and places the pips inside it, so all sizing follows the
 * slot. Any case not listed in onDraw draws nothing beyond the base view.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Draws digits as die faces. Cases 1-4 are one big die showing that many pips. A two-digit case
 * such as 23 is two smaller dice side by side, the tens digit on the left and the units on the
 * right.
 */
public class Rule29PolygolView extends BaseView {

    /**
     * Only 1-4 and the nine pairs 12-44 whose tens digit is not above the units digit produce a
     * drawing.
     */
    private int mCase;
    private Paint mPipPaint;
    private RectF mSingleRect, mLeftRect, mRightRect;

    public Rule29PolygolView(Context context) {
        super(context);
    }

    public Rule29PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule29PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        mPipPaint = new Paint();
        mPipPaint.setStyle(Paint.Style.FILL);
        mPipPaint.setColor(Color.WHITE);
        mPipPaint.setAntiAlias(true);

        mSingleRect = new RectF();
        mLeftRect = new RectF();
        mRightRect = new RectF();
    }

    @Override
    protected void drawPolygol() {
        float c = width / 2f;
        float big = width * 0.32f;
        mSingleRect.set(c - big, c - big, c + big, c + big);
        // Example with width 200: big is 64, so the single slot spans 36-164. small is 40 and gap
        // is 8, which gives a left slot at x 12-92 and a right slot at x 108-188, both at y 60-140
        // and 80 wide, with 16 between them.
        float small = width * 0.2f;
        float gap = width * 0.04f;
        mLeftRect.set(c - gap - small * 2, c - small, c - gap, c + small);
        mRightRect.set(c + gap, c - small, c + gap + small * 2, c + small);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (mCase) {
            case 1:
            case 2:
            case 3:
            case 4:
                drawElement(canvas, mCase, mSingleRect);
                break;
            case 12:
            case 13:
            case 14:
            case 22:
            case 23:
            case 24:
            case 33:
            case 34:
            case 44:
                // For 23, 23 / 10 = 2 goes to the left die and 23 % 10 = 3 to the right.
                drawElement(canvas, mCase / 10, mLeftRect);
                drawElement(canvas, mCase % 10, mRightRect);
                break;
            default:
                break;
        }
    }

    /**
     * Pips sit as on a die: 1 in the middle, 2 and 3 on the falling diagonal, 4 in the corners.
     */
    private void drawElement(Canvas canvas, int digit, RectF slot) {
        float corner = slot.width() / 6;
        canvas.drawRoundRect(slot, corner, corner, mPaint);
        // Pip radius and the quarter-inset pip positions scale with the slot, so the same code
        // fits both die sizes; in an 80-wide slot starting at x 12, the pips sit at x 32 or 72
        // with a radius of about 8.9.
        float r = slot.width() / 9;
        float left = slot.left + slot.width() / 4;
        float right = slot.right - slot.width() / 4;
        float top = slot.top + slot.height() / 4;
        float bottom = slot.bottom - slot.height() / 4;
        // Odd digits get the centre pip, and 2 and up add the falling diagonal; 4 then adds the
        // rising diagonal, giving four corners and no centre.
        if (digit == 1 || digit == 3) {
            canvas.drawCircle(slot.centerX(), slot.centerY(), r, mPipPaint);
        }
        if (digit >= 2) {
            canvas.drawCircle(left, top, r, mPipPaint);
            canvas.drawCircle(right, bottom, r, mPipPaint);
        }
        if (digit == 4) {
            canvas.drawCircle(right, top, r, mPipPaint);
            canvas.drawCircle(left, bottom, r, mPipPaint);
        }
    }
}
