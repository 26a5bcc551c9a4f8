/*
 * Draws a white outlined triangle as tall as it is wide, with its apex at the top centre, two
 * extra lines from the apex to the base at one and two thirds of its width, and horizontal lines
 * that cut it into mNumberRows rows. The path is built only by calculatePath, through drawPolygol,
 * whenever the size or the row count changes; onDraw only replays it.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Rule12PolygolView extends View {
    /**
     * Side of the triangle in pixels, the view width less STROKE_WIDTH, used for both x and y, so
     * the view's height plays no part; it stays 0 until the first onSizeChanged.
     */
    private int width;
    private Path mTriangleSmallPath;
    private Paint paint;
    private final int STROKE_WIDTH = 5;
    private int mNumberRows = 4;

    public int getmNumberRows() {
        return mNumberRows;
    }

    public void setmNumberRows(int mNumberRows) {
        this.mNumberRows = mNumberRows;
        // Rebuilds at once; called before layout, width is still 0 and the path collapses to a
        // point until onSizeChanged rebuilds it.
        drawPolygol();
    }

    public Rule12PolygolView(Context context) {
        super(context);
        init();
    }

    public Rule12PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Rule12PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The triangle spans 0 to w minus 5 on both axes, so a square view keeps a 5-pixel margin
        // at its right and bottom for the stroke.
        width = w - STROKE_WIDTH;
        drawPolygol();
    }

    private void drawPolygol() {
        calculatePath();
        invalidate();
    }

    private void calculatePath() {
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(width / 2, 0);
        mTriangleSmallPath.lineTo(width, width);
        mTriangleSmallPath.lineTo(0, width);
        mTriangleSmallPath.lineTo(width / 2, 0);
        // From the apex the pen continues to the base at one third of the width; the moveTo calls
        // below restart at the apex for the two-thirds line and the right side.
        mTriangleSmallPath.lineTo(width / 3, width);
        mTriangleSmallPath.moveTo(width / 2, 0);
        mTriangleSmallPath.lineTo(2 * width / 3, width);
        mTriangleSmallPath.moveTo(width / 2, 0);
        mTriangleSmallPath.lineTo(width, width);
        // Line k of n rows lies at y = k*width/n and spans width/2 plus or minus k*width/(2n),
        // reaching both slanted sides at that height; with width 400 and 4 rows the first line
        // runs at y 100 from x 150 to 250 and the third at y 300 from 50 to 350. Row counts other
        // than 3 to 6 add no lines.
        if (mNumberRows == 3) {
            mTriangleSmallPath.moveTo(width / 2 - width / 6, width / 3);
            mTriangleSmallPath.lineTo(width / 2 + width / 6, width / 3);
            mTriangleSmallPath.moveTo(width / 2 - 2 * width / 6, 2 * width / 3);
            mTriangleSmallPath.lineTo(width / 2 + 2 * width / 6, 2 * width / 3);
        } else if (mNumberRows == 4) {
            mTriangleSmallPath.moveTo(width / 2 - width / 8, width / 4);
            mTriangleSmallPath.lineTo(width / 2 + width / 8, width / 4);
            mTriangleSmallPath.moveTo(width / 2 - width / 4, 2 * width / 4);
            mTriangleSmallPath.lineTo(width / 2 + width / 4, 2 * width / 4);
            mTriangleSmallPath.moveTo(width / 2 - 3 * width / 8, 3 * width / 4);
            mTriangleSmallPath.lineTo(width / 2 + 3 * width / 8, 3 * width / 4);
        } else if (mNumberRows == 5) {
            mTriangleSmallPath.moveTo(width / 2 - width / 10, width / 5);
            mTriangleSmallPath.lineTo(width / 2 + width / 10, width / 5);
            mTriangleSmallPath.moveTo(width / 2 - 2 * width / 10, 2 * width / 5);
            mTriangleSmallPath.lineTo(width / 2 + 2 * width / 10, 2 * width / 5);
            mTriangleSmallPath.moveTo(width / 2 - 3 * width / 10, 3 * width / 5);
            mTriangleSmallPath.lineTo(width / 2 + 3 * width / 10, 3 * width / 5);
            mTriangleSmallPath.moveTo(width / 2 - 4 * width / 10, 4 * width / 5);
            mTriangleSmallPath.lineTo(width / 2 + 4 * width / 10, 4 * width / 5);
        } else if (mNumberRows == 6) {
            mTriangleSmallPath.moveTo(width / 2 - width / 12, width / 6);
            mTriangleSmallPath.lineTo(width / 2 + width / 12, width / 6);
            mTriangleSmallPath.moveTo(width / 2 - 2 * width / 12, 2 * width / 6);
            mTriangleSmallPath.lineTo(width / 2 + 2 * width / 12, 2 * width / 6);
            mTriangleSmallPath.moveTo(width / 2 - 3 * width / 12, 3 * width / 6);
            mTriangleSmallPath.lineTo(width / 2 + 3 * width / 12, 3 * width / 6);
            mTriangleSmallPath.moveTo(width / 2 - 4 * width / 12, 4 * width / 6);
            mTriangleSmallPath.lineTo(width / 2 + 4 * width / 12, 4 * width / 6);
            mTriangleSmallPath.moveTo(width / 2 - 5 * width / 12, 5 * width / 6);
            mTriangleSmallPath.lineTo(width / 2 + 5 * width / 12, 5 * width / 6);
        }
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is null until the first size change or row-count set, so nothing is drawn
        // before then.
        if (mTriangleSmallPath != null && paint != null) {
            canvas.drawPath(mTriangleSmallPath, paint);
        }
    }

}
