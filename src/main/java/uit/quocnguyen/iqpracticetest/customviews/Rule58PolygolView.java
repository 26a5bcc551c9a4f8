/*
 * Draws one of a set of four-circle color patterns chosen by an integer index, then rings every
 * circle with the inherited outline paint. setmCase stores the index and calls invalidate. onDraw
 * then fills four discs with the solid paints built in init and strokes the same four circles with
 * mPaint on top. Indices 0 to 8 collapse into three groups of three that share one picture each,
 * while 9 to 19 each get their own picture. The fills reuse color grids from Rule57PolygolView,
 * and the outline is the difference.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class Rule58PolygolView extends BaseView {
    /**
     * Public count for other classes to read. Nothing in this class reads it, and the switch in
     * onDraw does not consult it.
     */
    public static final int TOTAL_CASES = 9;

    /**
     * Current pattern index. It defaults to 0, which shows the white, gray, black and cyan grid.
     */
    private int mCase;

    /**
     * One FILL paint per color, created once in init and reused on every frame, so onDraw
     * allocates nothing.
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
     * Stores the index without a range check and calls invalidate to redraw. An index outside 0 to
     * 19 matches no case, so only what super.onDraw paints shows, with no circles or outlines.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    /**
     * The constructors only forward to BaseView; the color paints are set up in init.
     */
    public Rule58PolygolView(Context context) {
        super(context);
    }

    public Rule58PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule58PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only requests a redraw. onDraw rebuilds the picture from the current mCase, so this call
     * never changes which pattern shows.
     */
    @Override
    public void drawPolygol() {
        invalidate();
    }

    @Override
    protected void init() {
        // super.init runs first, so the style and color set next override whatever it gave mPaint.
        super.init();
        // mPaint becomes a white stroke that onDraw uses to ring each disc. With FILL instead, the
        // second set of circles would paint white over every colored disc. Its stroke width is not
        // set here.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        // Each color gets its own FILL paint so the first set of circles in every case comes out
        // as solid discs.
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
        // The base class draws first, so its output sits beneath both the discs and their
        // outlines.
        super.onDraw(canvas);
        // Any exception while drawing is caught and printed. A failure midway leaves the rest of
        // that case's fills or outlines undrawn rather than breaking the view.
        try {
            // Every case draws four circles of radius width/5 centered at width/4 and 3·width/4 on
            // each axis, in the order top-left, top-right, bottom-left, bottom-right. For width
            // 400 that gives centers at 100 and 300, radius 80, a 20 px margin to the edges and a
            // 40 px gap between neighbors. Height is never used.
            switch (mCase) {
                // Indices 0, 1 and 2 fall through to one shared picture: white, gray, black and
                // cyan in reading order. These are the same fills as case 1 of Rule57PolygolView.
                case 0:
                case 1:
                case 2:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGray);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mCyan);

                    // The outlines come after all four fills so the stroke lies on top. Drawn
                    // first, each fill would cover the inner half of its stroke, because a stroke
                    // straddles the circle's edge. The ring is white, so it blends into white
                    // discs and shows only around the other colors.
                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Indices 3, 4 and 5 share yellow, red, cyan and magenta, the fills of case 6 in
                // the sibling view.
                case 3:
                case 4:
                case 5:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mMagenta);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Indices 6, 7 and 8 share red, green, magenta and yellow, the fills of case 7 in
                // the sibling view.
                case 6:
                case 7:
                case 8:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mMagenta);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mYellow);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // From 9 on, each index has its own picture, with the same fills as that index in
                // Rule57PolygolView plus the outlines. Case 9 is a checker with white on the main
                // diagonal and black on the other.
                case 9:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Case 10 has black on top and white below. The white bottom discs look the same
                // with or without their white rings.
                case 10:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mBlack);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Cases 11 and 12 share a red and yellow top row and differ only in whether the
                // bottom row is white or black.
                case 11:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                case 12:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Case 13 places gray at top-left and bottom-right and white on the other
                // diagonal, the layout of case 9 with gray in place of black.
                case 13:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mGray);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mWhite);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mGray);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Cases 14 and 15 share a red and green top row, again over a white bottom row in
                // 14 and a black one in 15.
                case 14:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                case 15:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mRed);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Cases 16 and 17 share a cyan and magenta top row over a white bottom row in 16
                // and a black one in 17.
                case 16:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mMagenta);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                case 17:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mMagenta);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mBlack);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mBlack);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Case 18 keeps the cyan and magenta top row of cases 16 and 17 but fills the
                // bottom row with yellow and red.
                case 18:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mCyan);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mMagenta);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mRed);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
                // Case 19 is the highest index handled; any larger value falls out of the switch
                // and draws nothing.
                case 19:
                    canvas.drawCircle(width / 4, width / 4, width / 5, mYellow);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mGreen);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mWhite);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mWhite);

                    canvas.drawCircle(width / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width / 4, width / 5, mPaint);
                    canvas.drawCircle(width / 4, width * 3 / 4, width / 5, mPaint);
                    canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 5, mPaint);
                    break;
            }
        } catch (Exception e) {
            // The trace goes to standard error and mCase stays unchanged, so the next redraw tries
            // the same case again.
            e.printStackTrace();
        }
    }
}
