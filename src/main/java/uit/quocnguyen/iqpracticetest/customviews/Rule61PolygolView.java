/*
 * Fills the square from STROKE_WIDTH to width with one of nine solid colours, one for each mCase
 * value from 0 to 8; any other value leaves only the base drawing. init builds a separate fill
 * Paint for each colour. setmCase stores the case and invalidates so that onDraw repaints.
 * drawPolygol builds a TriangleInscribedCircle from half the width and a random 1 or 2, and
 * calculatePath then turns that object's inscribed triangle into a closed Path, so calculatePath
 * needs drawPolygol to have run first.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import uit.quocnguyen.iqpracticetest.models.TriangleInscribedCircle;

public class Rule61PolygolView extends BaseView {

    private int mCase;

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    private Paint mWhite;
    private Paint mBlack;
    private Paint mGray;
    private Paint mRed;
    private Paint mGreen;
    private Paint mBlue;
    private Paint mYellow;
    private Paint mMagenta;
    private Paint mCyan;
    private Path mPath;
    private Path mTriangleSmallPath;
    /**
     * Null until drawPolygol assigns it; calculatePath dereferences it without a check.
     */
    TriangleInscribedCircle mTriangle;
    public static final int TOTAL_CASES = 9;

    public Rule61PolygolView(Context context) {
        super(context);
    }

    public Rule61PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule61PolygolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void drawPolygol() {
        // mRandom.nextInt(2) + 1 yields 1 or 2 as the second argument. The object is rebuilt on
        // every call, before the redraw is requested.
        mTriangle = new TriangleInscribedCircle(width / 2, mRandom.nextInt(2) + 1);
        invalidate();
    }

    private void calculatePath() {
        // Replaces mTriangleSmallPath with a fresh Path on each call, tracing A to B to C and back
        // to A so that the outline is closed.
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle().getA().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getB().x, mTriangle.getInscribedTriangle().getB().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getC().x, mTriangle.getInscribedTriangle().getC().y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle().getA().y);
    }

    @Override
    protected void init() {
        // Runs the base set-up before mPaint is restyled as a white fill.
        super.init();
        mPath = new Path();
        mPaint.setStyle(Style.FILL);
        mPaint.setColor(Color.WHITE);

        // One Paint per colour, so switching cases never has to change the colour of a shared
        // paint between frames.
        mWhite = new Paint();
        mWhite.setStyle(Style.FILL);
        mWhite.setColor(Color.WHITE);

        mBlack = new Paint();
        mBlack.setStyle(Style.FILL);
        mBlack.setColor(Color.BLACK);

        mGray = new Paint();
        mGray.setStyle(Style.FILL);
        mGray.setColor(Color.GRAY);

        mRed = new Paint();
        mRed.setStyle(Style.FILL);
        mRed.setColor(Color.RED);

        mGreen = new Paint();
        mGreen.setStyle(Style.FILL);
        mGreen.setColor(Color.GREEN);

        mBlue = new Paint();
        mBlue.setStyle(Style.FILL);
        mBlue.setColor(Color.BLUE);

        mYellow = new Paint();
        mYellow.setStyle(Style.FILL);
        mYellow.setColor(Color.YELLOW);

        mMagenta = new Paint();
        mMagenta.setStyle(Style.FILL);
        mMagenta.setColor(Color.MAGENTA);

        mCyan = new Paint();
        mCyan.setStyle(Style.FILL);
        mCyan.setColor(Color.CYAN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            switch (mCase) {
                // Case order maps to red, green, blue, white, black, gray, cyan, magenta and
                // yellow.
                case 0:
                    drawBigSquare(canvas, mRed);
                    break;
                case 1:
                    drawBigSquare(canvas, mGreen);
                    break;
                case 2:
                    drawBigSquare(canvas, mBlue);
                    break;
                case 3:
                    drawBigSquare(canvas, mWhite);
                    break;
                case 4:
                    drawBigSquare(canvas, mBlack);
                    break;
                case 5:
                    drawBigSquare(canvas, mGray);
                    break;
                case 6:
                    drawBigSquare(canvas, mCyan);
                    break;
                case 7:
                    drawBigSquare(canvas, mMagenta);
                    break;
                case 8:
                    drawBigSquare(canvas, mYellow);
                    break;


            }
        } catch (Exception e) {
            // An exception while drawing is printed instead of leaving onDraw.
            e.printStackTrace();
        }
    }

    private void drawBigSquare(Canvas canvas, Paint aColor) {
        // A new Rect is built on each call, spanning STROKE_WIDTH to width on both axes; for width
        // 600 and STROKE_WIDTH 4 that is a 596-pixel square.
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), aColor);
    }
}
