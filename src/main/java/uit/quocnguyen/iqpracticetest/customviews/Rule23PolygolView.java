/*
 * Draws a white line pattern, mostly a grid of horizontal and vertical lines across a square of
 * side width, chosen by the integer code in mCase. setmCase stores the code and invalidates.
 * onDraw resets the single reusable Path, adds one moveTo/lineTo pair per line for the chosen
 * code, and draws it with the inherited mPaint. Each line runs from STROKE_WIDTH to width along
 * its axis. Every fraction such as width * 3 / 4 is integer math, multiplied before it is divided,
 * so the results round down.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule23PolygolView extends BaseView {
    public static final int TOTAL_CASES = 9;
    private Path mPath;

    public int getmCase() {
        return mCase;
    }

    /**
     * Any int is accepted. Codes outside 1 to 12, including 0, match no case, so the path stays
     * empty after reset and this class adds nothing to the canvas.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    private int mCase;

    public Rule23PolygolView(Context context) {
        super(context);
    }

    public Rule23PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule23PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // mPaint is inherited and set to white. mPath is created once and reused through reset on
        // every draw rather than being allocated again.
        mPaint.setColor(Color.WHITE);
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPath!=null) {
            // reset clears the previous code's segments. Without it, switching from case 12 to
            // case 1 would keep all the old lines on screen.
            mPath.reset();
            switch (mCase) {
                // One horizontal line through the middle; width 300 puts it at y 150.
                case 1:
                    mPath.moveTo(STROKE_WIDTH, width / 2);
                    mPath.lineTo(width,  width / 2);
                    break;

                // A middle horizontal plus a middle vertical form a cross that splits the square
                // into quarters.
                case 2:
                    mPath.moveTo(STROKE_WIDTH, width / 2);
                    mPath.lineTo(width,  width / 2);
                    mPath.moveTo( width / 2, STROKE_WIDTH);
                    mPath.lineTo( width / 2, width);
                    break;

                // Horizontals at width / 3 and width * 3 / 4 with one middle vertical. With width
                // 300 they fall at y 100 and 225, so the bands are unequal.
                case 3:
                    mPath.moveTo(STROKE_WIDTH, width / 3);
                    mPath.lineTo(width,  width / 3);

                    mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width,  width * 3 / 4);

                    mPath.moveTo( width / 2, STROKE_WIDTH);
                    mPath.lineTo( width / 2, width);
                    break;

                // The same two horizontals as case 3 plus verticals at width / 3 and width * 3 /
                // 4. This gives an uneven tic-tac-toe shape with no outer border.
                case 4:
                    mPath.moveTo(STROKE_WIDTH, width / 3);
                    mPath.lineTo(width,  width / 3);

                    mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width,  width * 3 / 4);

                    mPath.moveTo( width / 3, STROKE_WIDTH);
                    mPath.lineTo( width / 3, width);

                    mPath.moveTo( width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo( width * 3 / 4, width);
                    break;

                // Top, middle and bottom horizontals with inner verticals at width / 3 and width *
                // 3 / 4. The left and right edges are not drawn, so the sides stay open.
                case 5:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 2);
                    mPath.lineTo(width,  width / 2);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);

                    mPath.moveTo( width / 3, STROKE_WIDTH);
                    mPath.lineTo( width / 3, width);

                    mPath.moveTo( width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo( width * 3 / 4, width);

                    break;

                // A full border with middle lines both ways: horizontals and verticals at
                // STROKE_WIDTH, width / 2 and width. This gives a 2 by 2 grid.
                case 6:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 2);
                    mPath.lineTo(width,  width / 2);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);

                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 2, STROKE_WIDTH);
                    mPath.lineTo( width / 2, width);

                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;

                // Four horizontals at the edges and the thirds, and three verticals at the edges
                // and the middle, giving 3 rows by 2 columns.
                case 7:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 3);
                    mPath.lineTo(width, width / 3);

                    mPath.moveTo(STROKE_WIDTH, width * 2 / 3);
                    mPath.lineTo(width,  width * 2 / 3);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);

                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 2, STROKE_WIDTH);
                    mPath.lineTo( width / 2, width);

                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;

                // Four lines each way at the edges and the thirds give a 3 by 3 grid. With width
                // 300 the inner lines fall at 100 and 200.
                case 8:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 3);
                    mPath.lineTo(width, width / 3);

                    mPath.moveTo(STROKE_WIDTH, width * 2 / 3);
                    mPath.lineTo(width,  width * 2 / 3);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);

                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 3, STROKE_WIDTH);
                    mPath.lineTo( width / 3, width);

                    mPath.moveTo( width * 2 / 3, STROKE_WIDTH);
                    mPath.lineTo( width * 2 / 3, width);

                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;

                // Five horizontals at the quarters and four verticals at the thirds give 4 rows by
                // 3 columns. With width 300 the inner rows fall at 75, 150 and 225.
                case 9:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(width, width / 4);

                    mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
                    mPath.lineTo(width,  width * 2 / 4);

                    mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width,  width * 3 / 4);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);


                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 3, STROKE_WIDTH);
                    mPath.lineTo( width / 3, width);

                    mPath.moveTo( width * 2 / 3, STROKE_WIDTH);
                    mPath.lineTo( width * 2 / 3, width);

                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;

                // Five lines each way at the edges and the quarters give a 4 by 4 grid.
                case 10:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 4);
                    mPath.lineTo(width, width / 4);

                    mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
                    mPath.lineTo(width,  width * 2 / 4);

                    mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
                    mPath.lineTo(width,  width * 3 / 4);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);


                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 4, STROKE_WIDTH);
                    mPath.lineTo( width / 4, width);

                    mPath.moveTo( width * 2 / 4, STROKE_WIDTH);
                    mPath.lineTo( width * 2 / 4, width);

                    mPath.moveTo( width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo( width * 3 / 4, width);


                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;

                // Six horizontals at the fifths and five verticals at the quarters give 5 rows by
                // 4 columns. With width 300 the inner rows fall at 60, 120, 180 and 240.
                case 11:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 5);
                    mPath.lineTo(width, width / 5);

                    mPath.moveTo(STROKE_WIDTH, width * 2 / 5);
                    mPath.lineTo(width,  width * 2 / 5);

                    mPath.moveTo(STROKE_WIDTH, width * 3 / 5);
                    mPath.lineTo(width,  width * 3 / 5);

                    mPath.moveTo(STROKE_WIDTH, width * 4 / 5);
                    mPath.lineTo(width,  width * 4 / 5);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);


                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 4, STROKE_WIDTH);
                    mPath.lineTo( width / 4, width);

                    mPath.moveTo( width * 2 / 4, STROKE_WIDTH);
                    mPath.lineTo( width * 2 / 4, width);

                    mPath.moveTo( width * 3 / 4, STROKE_WIDTH);
                    mPath.lineTo( width * 3 / 4, width);


                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;

                // Six lines each way at the edges and the fifths give a 5 by 5 grid. With width
                // 300 the inner lines fall at 60, 120, 180 and 240 on both axes.
                case 12:
                    mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo(width,  STROKE_WIDTH);

                    mPath.moveTo(STROKE_WIDTH, width / 5);
                    mPath.lineTo(width, width / 5);

                    mPath.moveTo(STROKE_WIDTH, width * 2 / 5);
                    mPath.lineTo(width,  width * 2 / 5);

                    mPath.moveTo(STROKE_WIDTH, width * 3 / 5);
                    mPath.lineTo(width,  width * 3 / 5);

                    mPath.moveTo(STROKE_WIDTH, width * 4 / 5);
                    mPath.lineTo(width,  width * 4 / 5);

                    mPath.moveTo(STROKE_WIDTH, width);
                    mPath.lineTo(width,  width);


                    mPath.moveTo( STROKE_WIDTH, STROKE_WIDTH);
                    mPath.lineTo( STROKE_WIDTH, width);

                    mPath.moveTo( width / 5, STROKE_WIDTH);
                    mPath.lineTo( width / 5, width);

                    mPath.moveTo( width * 2 / 5, STROKE_WIDTH);
                    mPath.lineTo( width * 2 / 5, width);

                    mPath.moveTo( width * 3 / 5, STROKE_WIDTH);
                    mPath.lineTo( width * 3 / 5, width);

                    mPath.moveTo( width * 4 / 5, STROKE_WIDTH);
                    mPath.lineTo( width * 4 / 5, width);

                    mPath.moveTo( width, STROKE_WIDTH);
                    mPath.lineTo( width, width);
                    break;
            }
            // All segments go out in a single drawPath call with the inherited mPaint, so every
            // line shares its color and width.
            canvas.drawPath(mPath, mPaint);
        }
    }
}
