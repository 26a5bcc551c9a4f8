/*
 * Draws one white circle and a single horizontal white line, both chosen by mCase. setmCase stores
 * the code and invalidates. onDraw resets mPath, picks the line height and the circle's fill or
 * outline style from the code, then draws the line and the circle over it.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule22PolygolView extends BaseView {
    public static final int TOTAL_CASES = 9;
    private Paint mPaintCircle;
    private Path mPath;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    private int mCase;

    public Rule22PolygolView(Context context) {
        super(context);
    }

    public Rule22PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule22PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPath = new Path();
        // The inherited mPaint draws the line, so its color is set to white here. mPaintCircle is
        // a separate paint because its style changes from case to case.
        mPaint.setColor(Color.WHITE);
        mPaintCircle = new Paint();
        mPaintCircle.setStrokeWidth(STROKE_WIDTH);
        mPaintCircle.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPath != null) {
            mPath.reset();
            // Codes 0 to 5 pair a line at width / 4, width * 2 / 4 or width * 3 / 4 with a filled
            // circle (0, 2, 4) or an outlined one (1, 3, 5). With width 360 the lines sit at y 90,
            // 180 and 270. Any other code leaves the path empty, and the circle keeps the style
            // from the previous draw, or the Paint default FILL if none was ever set.
            switch (mCase) {
                case 0:
                    mPaintCircle.setStyle(Paint.Style.FILL);
                    mPath.moveTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(width, width / 4);
                    break;

                case 1:
                    mPaintCircle.setStyle(Paint.Style.STROKE);
                    mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
                    mPath.lineTo(width, width * 2 / 4);
                    break;

                case 2:
                    mPaintCircle.setStyle(Paint.Style.FILL);
                    mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width, width * 3 / 4);
                    break;

                case 3:
                    mPaintCircle.setStyle(Paint.Style.STROKE);
                    mPath.moveTo(STROKE_WIDTH,  width / 4);
                    mPath.lineTo(width, width / 4);
                    break;

                case 4:
                    mPaintCircle.setStyle(Paint.Style.FILL);
                    mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
                    mPath.lineTo(width, width * 2 / 4);
                    break;

                case 5:
                    mPaintCircle.setStyle(Paint.Style.STROKE);
                    mPath.moveTo(STROKE_WIDTH,  width * 3 / 4);
                    mPath.lineTo(width, width * 3 / 4);

                    break;
            }
            canvas.drawPath(mPath, mPaint);

            // The circle is centered at width / 2 with radius width / 2 - width / 12, so width 360
            // gives center 180 and radius 150. It is drawn after the line, so a filled circle
            // covers the middle of that line.
            canvas.drawCircle(width / 2, width / 2, width / 2 - width / 12, mPaintCircle);
        }
    }
}
