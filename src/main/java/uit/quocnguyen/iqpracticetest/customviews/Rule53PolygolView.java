package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws a white square split into four quarters with one number in each. With the right rule the
 * four numbers add up to the total given to setWrongRule; with the wrong rule they add up to that
 * total plus or minus 1 to 5.
 */
public class Rule53PolygolView extends BaseView {

    private boolean isWrongRule;
    // Top-left, top-right, bottom-left, bottom-right.
    private int[] mNumbers;
    private Paint mTextPaint;

    /**
     * The numbers are picked here, not in onDraw, so redraws keep them. isAnswer is not needed to
     * draw: options and grid cells look alike.
     */
    public void setWrongRule(boolean wrongRule, int totalNumber, boolean isAnswer) {
        isWrongRule = wrongRule;
        int sum = totalNumber;
        if (wrongRule) {
            int difference = 1 + mRandom.nextInt(5);
            sum += mRandom.nextBoolean() ? difference : -difference;
        }
        // Each number takes at most half of what is left, so all four stay at least 1 for any sum
        // of 8 or more.
        mNumbers[0] = 1 + mRandom.nextInt(sum / 2);
        mNumbers[1] = 1 + mRandom.nextInt((sum - mNumbers[0]) / 2);
        mNumbers[2] = 1 + mRandom.nextInt((sum - mNumbers[0] - mNumbers[1]) / 2);
        mNumbers[3] = sum - mNumbers[0] - mNumbers[1] - mNumbers[2];
        invalidate();
    }

    public boolean isWrongRule() {
        return isWrongRule;
    }

    public Rule53PolygolView(Context context) {
        super(context);
    }

    public Rule53PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule53PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setColor(Color.WHITE);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mNumbers = new int[4];
    }

    @Override
    protected void drawPolygol() {
        mTextPaint.setTextSize(width / 5f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to show until setWrongRule has picked the numbers.
        if (mNumbers[3] == 0) {
            return;
        }
        float inset = width * 0.05f;
        float center = width / 2f;
        canvas.drawRect(inset, inset, width - inset, width - inset, mPaint);
        canvas.drawLine(center, inset, center, width - inset, mPaint);
        canvas.drawLine(inset, center, width - inset, center, mPaint);
        // drawText's y is the baseline, so half the ascent and descent is added to centre the text.
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int i = 0; i < 4; i++) {
            float x = width * (i % 2 == 0 ? 0.275f : 0.725f);
            float y = width * (i / 2 == 0 ? 0.275f : 0.725f);
            canvas.drawText(String.valueOf(mNumbers[i]), x, y + baseline, mTextPaint);
        }
    }
}
