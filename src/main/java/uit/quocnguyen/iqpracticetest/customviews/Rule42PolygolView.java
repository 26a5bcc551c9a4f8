package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws white marks on a 3x3 grid of spots, read left to right and top to bottom. Case k in 0-8
 * puts dots on the first k + 1 spots, so each next case adds one dot. Cases 9-16 put dots on spots
 * out of that order, and cases 17-19 put 2, 4 or 6 squares in order.
 */
public class Rule42PolygolView extends BaseView {

    private int mCase;

    public Rule42PolygolView(Context context) {
        super(context);
    }

    public Rule42PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule42PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bit i of spots marks spot i: spots 0-2 are the top row, 3-5 the middle and 6-8 the
        // bottom.
        int spots;
        boolean square = false;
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
                spots = (1 << (mCase + 1)) - 1;
                break;
            case 9:
                spots = 0b000000101;
                break;
            case 10:
                spots = 0b001001001;
                break;
            case 11:
                spots = 0b101000101;
                break;
            case 12:
                spots = 0b101010101;
                break;
            case 13:
                spots = 0b010111010;
                break;
            case 14:
                spots = 0b111000111;
                break;
            case 15:
                spots = 0b111010111;
                break;
            case 16:
                spots = 0b111101111;
                break;
            case 17:
            case 18:
            case 19:
                spots = (1 << ((mCase - 16) * 2)) - 1;
                square = true;
                break;
            default:
                return;
        }
        float cell = width / 3f;
        float r = cell / 3.2f;
        for (int i = 0; i < 9; i++) {
            if ((spots & (1 << i)) == 0) continue;
            float x = STROKE_WIDTH + cell * (i % 3 + 0.5f);
            float y = STROKE_WIDTH + cell * (i / 3 + 0.5f);
            if (square) {
                canvas.drawRect(x - r, y - r, x + r, y + r, mPaint);
            } else {
                canvas.drawCircle(x, y, r, mPaint);
            }
        }
    }
}
