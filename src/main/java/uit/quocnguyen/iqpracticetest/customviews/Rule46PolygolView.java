package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws parallel white lines picked by mCase. Cases 0–8 are direction (horizontal, vertical,
 * rising diagonal) times count (1, 2 or 3 lines). Cases 9–14 fall outside that family: falling
 * diagonals, or four lines.
 */
public class Rule46PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    // Turn of the family's lines in degrees: horizontal, vertical, rising diagonal.
    private static final int[] DIRECTIONS = {0, 90, -45};
    private int mCase;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule46PolygolView(Context context) {
        super(context);
    }

    public Rule46PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule46PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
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
                // mCase / 3 picks the direction and mCase % 3 + 1 the number of lines.
                drawLines(canvas, DIRECTIONS[mCase / 3], mCase % 3 + 1);
                break;
            case 9:
            case 10:
            case 11:
                drawLines(canvas, 45, mCase - 8);
                break;
            case 12:
                drawLines(canvas, 0, 4);
                break;
            case 13:
                drawLines(canvas, 90, 4);
                break;
            case 14:
                drawLines(canvas, -45, 4);
                break;
            default:
                break;
        }
    }

    /**
     * Draws count horizontal lines, width / 6 apart and centred, turned by degrees about the
     * centre: 0 is horizontal, 90 vertical, -45 rising and 45 falling.
     */
    private void drawLines(Canvas canvas, int degrees, int count) {
        float center = width / 2f;
        float gap = width / 6f;
        float half = width * 0.3f;
        canvas.save();
        canvas.rotate(degrees, center, center);
        for (int i = 0; i < count; i++) {
            float y = center + (i - (count - 1) / 2f) * gap;
            canvas.drawLine(center - half, y, center + half, y, mPaint);
        }
        canvas.restore();
    }
}
