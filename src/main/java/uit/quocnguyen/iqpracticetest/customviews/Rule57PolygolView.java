/*
 * Draws one of twenty fixed four-circle color patterns, chosen by an integer index. A caller sets
 * the index through setmCase, which calls invalidate. onDraw then reads mCase and paints four
 * filled circles with the solid-color Paint objects built once in init. The layout uses only the
 * inherited width field, so the grid is square even when the view is taller than it is wide. Each
 * index maps to a fixed color per quadrant, so the same index and width always give the same
 * picture.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class Rule57PolygolView extends BaseView {
    /**
     * Public count for other classes to read. Nothing in this class reads it, and the switch in
     * onDraw does not consult it.
     */
    public static final int TOTAL_CASES = 9;

    /**
     * Index of the pattern to draw. It starts at 0, so a view whose case was never set shows case
     * 0: a white top row over a black bottom row.
     */
    private int mCase;

    /**
     * One FILL paint per color, shared by every draw call. They are built in init rather than in
     * onDraw, so no Paint is allocated per frame.
     */
    private Paint mWhite;
    private Paint mBlack;
    private Paint mGray;
    private Paint mRed;
    private Paint mGreen;
    private Paint mBlue;
    private Paint mYellow;
    private Paint mMagenta;
    private Paint mCyan;

    /**
     * Returns the index last stored by setmCase, or 0 if it was never called.
     */
    public int getmCase() {
        return mCase;
    }

    /**
     * Stores the index without a range check, then calls invalidate so the view redraws with the
     * new pattern. An index outside 0 to 19 matches no case, so only what super.onDraw paints
     * appears.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    /**
     * The constructors only forward to BaseView; the paints are prepared in init, not here.
     */
    public Rule57PolygolView(Context context) {
        super(context);
    }

    public Rule57PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule57PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only requests a redraw. The picture is rebuilt in onDraw from the current mCase, so calling
     * this never changes which pattern shows.
     */
    @Override
    public void drawPolygol() {
        invalidate();
    }

    @Override
    protected void init() {
        // super.init runs first, so the stroke and white settings that follow win over any setup
        // it gives mPaint.
        super.init();
        // The inherited paint becomes a white outline, but onDraw in this class draws only with
        // the fill paints below.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        // Each color gets its own FILL paint so circles come out as solid discs; the colors are
        // the android Color constants.
        mWhite = new Paint();
        mWhite.setStyle(Paint.Style.FILL);
        mWhite.setColor(Color.WHITE);

        mBlack = new Paint();
        mBlack.setStyle(Paint.Style.FILL);
        mBlack.setColor(Color.BLACK);

        mGray = new Paint();
        mGray.setStyle(Paint.Style.FILL);
        mGray.setColor(Color.GRAY);

        mRed = new Paint();
        mRed.setStyle(Paint.Style.FILL);
        mRed.setColor(Color.RED);

        mGreen = new Paint();
        mGreen.setStyle(Paint.Style.FILL);
        mGreen.setColor(Color.GREEN);

        mBlue = new Paint();
        mBlue.setStyle(Paint.Style.FILL);
        mBlue.setColor(Color.BLUE);

        mYellow = new Paint();
        mYellow.setStyle(Paint.Style.FILL);
        mYellow.setColor(Color.YELLOW);

        mMagenta = new Paint();
        mMagenta.setStyle(Paint.Style.FILL);
        mMagenta.setColor(Color.MAGENTA);

        mCyan = new Paint();
        mCyan.setStyle(Paint.Style.FILL);
        mCyan.setColor(Color.CYAN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base class draws first, so anything it paints lies beneath the circles.
        super.onDraw(canvas);
        // Any exception thrown while drawing is caught here. A failure midway leaves the remaining
        // circles of that case undrawn instead of breaking the view.
        try {
            // Every case draws four circles of radius width/5, centered at (width/4, width/4),
            // (3·width/4, width/4), (width/4, 3·width/4) and (3·width/4, 3·width/4). These are
            // top-left, top-right, bottom-left and bottom-right, in that order. For width 400 the
            // centers sit at 100 and 300 with radius 80, leaving 20 px to each edge and a 40 px
            // gap between neighbors. The y values also use width, not height.
            switch (mCase) {
                // Case 0 has both top circles white and both bottom circles black.
                case 0:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);
                    break;
                case 1:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGray);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mCyan);
                    break;
                case 2:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mGray);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);
                    break;
                // Case 3 has a black top row with yellow at bottom-left and red at bottom-right.
                case 3:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mRed);
                    break;
                case 4:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mGreen);
                    break;
                case 5:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mGreen);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                case 6:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mMagenta);
                    break;
                case 7:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mMagenta);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mYellow);
                    break;
                // Case 8 has white in both right-hand circles, with green above yellow on the
                // left.
                case 8:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                // Case 9 is a checker: white on the main diagonal and black on the other.
                case 9:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                // Case 10 reverses case 0, with black on top and white below.
                case 10:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                // Cases 11 and 12 share a red and yellow top row and differ only in a white or
                // black bottom row. Cases 14 and 15 (red and green) and cases 16 and 17 (cyan and
                // magenta) follow the same pattern.
                case 11:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                case 12:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);
                    break;
                // Case 13 repeats the diagonal layout of case 9: gray at top-left and
                // bottom-right, white on the other diagonal.
                case 13:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mGray);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mGray);
                    break;
                case 14:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                case 15:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);
                    break;
                case 16:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mMagenta);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
                case 17:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mMagenta);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);
                    break;
                // Case 18 keeps the cyan and magenta top row of cases 16 and 17 but fills the
                // bottom row with yellow and red.
                case 18:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mMagenta);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mRed);
                    break;
                // Case 19 is the highest index handled; any larger value falls out of the switch
                // and draws no circles.
                case 19:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);
                    break;
            }
        } catch (Exception e) {
            // The trace goes to standard error and no state is reset, so the next redraw tries the
            // same case again.
            e.printStackTrace();
        }
    }
}
