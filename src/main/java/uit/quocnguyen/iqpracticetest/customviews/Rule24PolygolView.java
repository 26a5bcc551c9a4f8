/*
 * Draws a square outline with optional lines from its center to the corners, each of the eight
 * segments switched on by a flag of a Rule24_Polygol model. init sizes the stroke from screen
 * density, and onSizeChanged keeps width as w minus that stroke. drawPolygol rebuilds the Path
 * whenever the model is set or the size changes, and onDraw only strokes the stored path.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import uit.quocnguyen.iqpracticetest.models.Rule24_Polygol;

public class Rule24PolygolView extends View {
    private Paint paint;
    private Path path;
    /**
     * init overwrites this in every constructor, so the value 5 is never used for drawing.
     */
    private int STROKE_WIDTH = 5;

    private int width;

    public Rule24_Polygol getmRule24_Polygol() {
        return mRule24_polygol;
    }

    /**
     * The model must be non-null, because drawPolygol reads its flags immediately. If it is set
     * before layout, width is still 0 and the segments collapse near the top-left corner.
     * onSizeChanged later rebuilds them at the real size.
     */
    public void setmRule24_Polygol(Rule24_Polygol mRule24_polygol) {
        this.mRule24_polygol = mRule24_polygol;
        drawPolygol();
    }

    private Rule24_Polygol mRule24_polygol;

    public Rule24PolygolView(Context context) {
        super(context);
        init();
    }

    public Rule24PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Rule24PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Subtracting the stroke keeps the far edges inside the view. For example, w 500 with
        // stroke 3 gives width 497 and a center at 248 after integer division.
        width = w - STROKE_WIDTH;
        if (mRule24_polygol!=null) {
            drawPolygol();
        }
    }

    private void drawPolygol() {
        path = new Path();
        // A segment is added only when its flag equals exactly 1. The four edge flags trace the
        // border clockwise from the top-left corner at (STROKE_WIDTH, STROKE_WIDTH), and the four
        // O flags each run from the center to one corner.
        if (mRule24_polygol.getAB() == 1) {
            path.moveTo(STROKE_WIDTH, STROKE_WIDTH);
            path.lineTo(width, STROKE_WIDTH);
        }

        if (mRule24_polygol.getBC() == 1) {
            path.moveTo(width, STROKE_WIDTH);
            path.lineTo(width, width);
        }

        if (mRule24_polygol.getCD() == 1) {
            path.moveTo(width, width);
            path.lineTo(STROKE_WIDTH, width);
        }

        if (mRule24_polygol.getDA() == 1) {
            path.moveTo(STROKE_WIDTH, width);
            path.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        }

        if (mRule24_polygol.getOA() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        }

        if (mRule24_polygol.getOB() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(width, STROKE_WIDTH);
        }

        if (mRule24_polygol.getOC() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(width, width);
        }

        if (mRule24_polygol.getOD() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(STROKE_WIDTH, width);
        }

        invalidate();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Density ranges map to a stroke of 1, 2, 3 or 4 pixels, so density 2.625 gets 3. Any
        // density above 4 falls back to 3.
        if (density <= 1) {
            STROKE_WIDTH = 1;
        } else if (density <= 2) {
            STROKE_WIDTH = 2;
        } else if (density <= 3) {
            STROKE_WIDTH = 3;
        } else if (density <= 4) {
            STROKE_WIDTH = 4;
        } else {
            STROKE_WIDTH = 3;
        }
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until drawPolygol has built a path.
        if (path!=null && paint!=null) canvas.drawPath(path, paint);
    }
}
