package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws one regular polygon picked by mCase. For cases 0–8 the row (mCase / 3) gives the colour,
 * white, cyan or yellow, and the column (mCase % 3) the shape, triangle, square or pentagon, all
 * filled. Cases 9–17 leave that matrix: a hexagon in each row colour, each shape in pink, or a
 * shape in outline only.
 */
public class Rule52PolygolView extends BaseView {

    public static final int TOTAL_CASES = 9;
    private static final int[] COLORS = {Color.WHITE, Color.CYAN, Color.YELLOW};
    private static final int PINK = Color.rgb(255, 128, 171);
    private int mCase;
    // Index 0 is the triangle, 1 the square, 2 the pentagon and 3 the hexagon.
    private Path[] mPolygonPaths;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule52PolygolView(Context context) {
        super(context);
    }

    public Rule52PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule52PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPolygonPaths = new Path[4];
        for (int i = 0; i < 4; i++) {
            mPolygonPaths[i] = new Path();
        }
    }

    /**
     * Builds each polygon with its corners on a circle of radius 0.42 of width. Odd polygons have
     * a corner at the top and even ones a flat top. The triangle is moved down a little so it sits
     * in the middle.
     */
    @Override
    protected void drawPolygol() {
        float radius = width * 0.42f;
        for (int i = 0; i < 4; i++) {
            int sides = i + 3;
            double start = -Math.PI / 2 + (sides % 2 == 0 ? Math.PI / sides : 0);
            float centerY = width / 2f + (sides == 3 ? radius / 5 : 0);
            mPolygonPaths[i].reset();
            for (int j = 0; j < sides; j++) {
                double angle = start + 2 * Math.PI * j / sides;
                float x = (float) (width / 2f + Math.cos(angle) * radius);
                float y = (float) (centerY + Math.sin(angle) * radius);
                if (j == 0) {
                    mPolygonPaths[i].moveTo(x, y);
                } else {
                    mPolygonPaths[i].lineTo(x, y);
                }
            }
            mPolygonPaths[i].close();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCase >= 0 && mCase <= 8) {
            drawPolygon(canvas, mCase % 3, COLORS[mCase / 3], Paint.Style.FILL);
        } else if (mCase >= 9 && mCase <= 11) {
            drawPolygon(canvas, 3, COLORS[mCase - 9], Paint.Style.FILL);
        } else if (mCase >= 12 && mCase <= 14) {
            drawPolygon(canvas, mCase - 12, PINK, Paint.Style.FILL);
        } else if (mCase >= 15 && mCase <= 17) {
            // Outlines pair the shapes and colours the other way round from the filled ones:
            // white triangle, cyan square, yellow pentagon.
            drawPolygon(canvas, mCase - 15, COLORS[mCase - 15], Paint.Style.STROKE);
        }
    }

    private void drawPolygon(Canvas canvas, int shape, int color, Paint.Style style) {
        mPaint.setColor(color);
        mPaint.setStyle(style);
        canvas.drawPath(mPolygonPaths[shape], mPaint);
    }
}
