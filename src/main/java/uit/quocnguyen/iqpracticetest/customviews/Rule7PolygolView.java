/*
 * Draws a square outline plus spokes from its centre to the four corners, keeping only the
 * segments that the Rule7_Polygol model flags with 1. The model arrives through the setter and the
 * usable width through onSizeChanged; either one triggers drawPolygol, which rebuilds the whole
 * path and requests a redraw. onDraw just strokes whatever path was built last.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import uit.quocnguyen.iqpracticetest.models.Rule7_Polygol;

public class Rule7PolygolView extends View {
    private Path path;
    private int width;
    /**
     * Replaced by init in every constructor with a stroke chosen from screen density, so width is
     * always computed from that value.
     */
    private int STROKE_WIDTH = 5;
    private Paint paint;
    private Rule7_Polygol mRule7_polygol;

    public Rule7PolygolView(Context context) {
        super(context);
        init();
    }

    public Rule7PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Rule7PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Rule7_Polygol getmRule7_Polygol() {
        return mRule7_polygol;
    }

    public void setmRule7_Polygol(Rule7_Polygol mRule7_polygol) {
        this.mRule7_polygol = mRule7_polygol;
        drawPolygol();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the far corners one stroke in from the right and bottom, matching the left and top
        // inset; w=300 with stroke 3 puts the corners at 3 and 297.
        width = w - STROKE_WIDTH;
        // A model set before layout was built with width 0, so the path is rebuilt here once the
        // real size is known.
        if (mRule7_polygol != null)
            drawPolygol();
    }

    /**
     * The sides use corners A=(S,S), B=(width,S), C=(width,width), D=(S,width), and each spoke
     * runs from O=(width/2,width/2); with width 297, O is (148,148). Each flagged segment is a
     * separate contour, and any value other than 1 leaves it out. The model must be non-null.
     */
    private void drawPolygol() {
        path = new Path();
        if (mRule7_polygol.getAB() == 1) {
            path.moveTo(STROKE_WIDTH, STROKE_WIDTH);
            path.lineTo(width, STROKE_WIDTH);
        }
        if (mRule7_polygol.getBC() == 1) {
            path.moveTo(width, STROKE_WIDTH);
            path.lineTo(width, width);
        }
        if (mRule7_polygol.getCD() == 1) {
            path.moveTo(width, width);
            path.lineTo(STROKE_WIDTH, width);
        }
        if (mRule7_polygol.getDA() == 1) {
            path.moveTo(STROKE_WIDTH, width);
            path.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        }
        if (mRule7_polygol.getOA() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(STROKE_WIDTH, STROKE_WIDTH);
        }
        if (mRule7_polygol.getOB() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(width, STROKE_WIDTH);
        }
        if (mRule7_polygol.getOC() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(width, width);
        }
        if (mRule7_polygol.getOD() == 1) {
            path.moveTo(width / 2, width / 2);
            path.lineTo(STROKE_WIDTH, width);
        }
        invalidate();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Picks a 1 to 4 pixel stroke by density, e.g. density 1.5 gives 2; densities above 4 fall
        // back to 3.
        if (density <= 1)
            STROKE_WIDTH = 1;
        else if (density <= 2)
            STROKE_WIDTH = 2;
        else if (density <= 3)
            STROKE_WIDTH = 3;
        else if (density <= 4)
            STROKE_WIDTH = 4;
        else
            STROKE_WIDTH = 3;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(STROKE_WIDTH);
        // Outline only, so the spokes and sides appear as lines rather than filled regions.
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a model has produced a path.
        if (path != null && paint != null)
            canvas.drawPath(path, paint);
    }
}
