/*
 * Draws the outline of a square and its two diagonals, keeping only the sides and diagonals that
 * the Rule6_Polygol model flags with 1. The setter stores the model and onSizeChanged stores the
 * usable width, and each of them rebuilds the path through drawPolygol, which then requests a
 * redraw. onDraw only strokes the latest path.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import uit.quocnguyen.iqpracticetest.models.Rule6_Polygol;

public class Rule6PolygolView extends View {
    private Path path;
    private int width;
    /**
     * Starting value that init, called from every constructor, replaces with a density-based
     * stroke before any layout happens.
     */
    private int STROKE_WIDTH = 5;
    private Paint paint;
    private Rule6_Polygol mRule6_polygol;

    public Rule6PolygolView(Context context) {
        super(context);
        init();
    }

    public Rule6PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Rule6PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Rule6_Polygol getmRule6_polygol() {
        return mRule6_polygol;
    }

    public void setmRule6_polygol(Rule6_Polygol mRule6_polygol) {
        this.mRule6_polygol = mRule6_polygol;
        drawPolygol();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the far corners by the stroke so the right and bottom lines sit as far from their
        // edges as the left and top lines, keeping the stroke inside the view; w=300 with stroke 3
        // puts the corners at 3 and 297.
        width = w - STROKE_WIDTH;
        // Without a model there is nothing to build; if the model was set before layout, its path
        // used width 0 and is rebuilt here at the real size.
        if (mRule6_polygol!=null)
            drawPolygol();
    }

    /**
     * Corners are A=(S,S), B=(width,S), C=(width,width), D=(S,width); each flagged segment starts
     * its own contour, so the flags are independent. The model must be non-null, since every
     * branch reads it.
     */
    private void drawPolygol(){
        path=new Path();
        if (mRule6_polygol.getAB()==1){
            path.moveTo(STROKE_WIDTH, STROKE_WIDTH);
            path.lineTo(width,STROKE_WIDTH);
        }
        if (mRule6_polygol.getBC()==1){
            path.moveTo(width,STROKE_WIDTH);
            path.lineTo(width, width);
        }
        if (mRule6_polygol.getCD()==1){
            path.moveTo(width, width);
            path.lineTo(STROKE_WIDTH, width);
        }
        if (mRule6_polygol.getDA()==1){
            path.moveTo(STROKE_WIDTH,width);
            path.lineTo(STROKE_WIDTH,STROKE_WIDTH);
        }
        if (mRule6_polygol.getAC()==1){
            path.moveTo(STROKE_WIDTH, STROKE_WIDTH);
            path.lineTo(width, width);
        }
        if (mRule6_polygol.getBD()==1){
            path.moveTo(width,STROKE_WIDTH);
            path.lineTo(STROKE_WIDTH, width);
        }
        invalidate();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Maps density to a stroke of 1 to 4 pixels, e.g. density 2.75 gives 3; any density above
        // 4 also gives 3.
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
        // Stroke style draws only the segments, with no filled areas.
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // path stays null until a model is set, so nothing is drawn before then.
        if (path != null && paint != null)
            canvas.drawPath(path, paint);
    }
}
