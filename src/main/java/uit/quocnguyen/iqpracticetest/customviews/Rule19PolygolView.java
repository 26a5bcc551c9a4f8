/*
 * Draws one figure of a shape puzzle: drawPolygol rebuilds the cached outer and inner paths from
 * the view's width, and onDraw then picks which of them to paint from mCase. Circles are not
 * cached; drawOuter and drawInner draw them straight from width, with the same radius and offset
 * as the matching paths. setmCases stores the case and asks for a redraw. In every case the outer
 * shape is drawn before the inner one, so the cyan fill lands on top of the white outline.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws a white outline shape holding a small cyan shape. Cases 0-8 are outer circle, triangle or
 * square (mCase / 3) times inner circle, triangle or square (mCase % 3). Cases 9-11 put the three
 * inners in a diamond, and cases 12-14 put a plus sign in the three outers.
 */
public class Rule19PolygolView extends BaseView {

    /**
     * Any value outside 0-14 leaves the view showing only what the base class draws.
     */
    private int mCase;
    private Paint mInnerPaint;
    private Path mOuterTriangle, mOuterSquare, mOuterDiamond;
    private Path mInnerTriangle, mInnerSquare, mInnerPlus;

    public Rule19PolygolView(Context context) {
        super(context);
    }

    public Rule19PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule19PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmCase() {
        return mCase;
    }

    public void setmCases(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setColor(Color.WHITE);
        // Doubles the base stroke for the outlines; r in drawPolygol is inset by the same amount,
        // so the outer circle keeps a margin of one base stroke from the view's edge.
        mPaint.setStrokeWidth(STROKE_WIDTH * 2);
        mPaint.setAntiAlias(true);

        mInnerPaint = new Paint();
        mInnerPaint.setStyle(Paint.Style.FILL);
        mInnerPaint.setColor(Color.CYAN);
        mInnerPaint.setAntiAlias(true);

        mOuterTriangle = new Path();
        mOuterSquare = new Path();
        mOuterDiamond = new Path();
        mInnerTriangle = new Path();
        mInnerSquare = new Path();
        mInnerPlus = new Path();
    }

    /**
     * Outer shapes fill the view less one stroke; inner shapes sit in the middle fifth.
     */
    @Override
    protected void drawPolygol() {
        float c = width / 2f;
        float r = c - STROKE_WIDTH * 2;
        float inner = width / 6f;

        mOuterTriangle.reset();
        mOuterTriangle.moveTo(c, c - r);
        // 0.866 is about cos 30 degrees, so the three corners lie on the circle of radius r at
        // twelve, four and eight o'clock, giving an equilateral triangle inscribed in the outer
        // circle.
        mOuterTriangle.lineTo(c + r * 0.866f, c + r / 2);
        mOuterTriangle.lineTo(c - r * 0.866f, c + r / 2);
        mOuterTriangle.close();

        mOuterSquare.reset();
        mOuterSquare.addRect(c - r * 0.8f, c - r * 0.8f, c + r * 0.8f, c + r * 0.8f, Path.Direction.CW);

        mOuterDiamond.reset();
        mOuterDiamond.moveTo(c, c - r);
        mOuterDiamond.lineTo(c + r, c);
        mOuterDiamond.lineTo(c, c + r);
        mOuterDiamond.lineTo(c - r, c);
        mOuterDiamond.close();

        // The inner triangle is lowered a little so it sits inside the outer triangle.
        mInnerTriangle.reset();
        mInnerTriangle.moveTo(c, c + inner / 4 - inner);
        mInnerTriangle.lineTo(c + inner * 0.866f, c + inner / 4 + inner / 2);
        mInnerTriangle.lineTo(c - inner * 0.866f, c + inner / 4 + inner / 2);
        mInnerTriangle.close();

        mInnerSquare.reset();
        // Example with width 240: inner is 40, so the square spans x 120-180 and y 130-190. Its
        // half-side of 30 matches the inner circle's radius, and its centre is lowered by inner /
        // 4 = 10, like the other inner shapes.
        mInnerSquare.addRect(c - inner * 0.75f, c - inner * 0.75f + inner / 4, c + inner * 0.75f, c + inner * 0.75f + inner / 4, Path.Direction.CW);

        mInnerPlus.reset();
        // Two crossing bars, each 2 * inner long and 2 * inner / 3 thick, both centred on (c, c +
        // inner / 4); they share one path, so a single drawPath fills the whole plus.
        mInnerPlus.addRect(c - inner, c + inner / 4 - inner / 3, c + inner, c + inner / 4 + inner / 3, Path.Direction.CW);
        mInnerPlus.addRect(c - inner / 3, c + inner / 4 - inner, c + inner / 3, c + inner / 4 + inner, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: case 5 gives outer 5 / 3 = 1, a triangle, and inner 5 % 3 = 2, a square.
        switch (mCase) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                drawOuter(canvas, mCase / 3);
                drawInner(canvas, mCase % 3);
                break;
            case 9:
            case 10:
            case 11:
                canvas.drawPath(mOuterDiamond, mPaint);
                // mCase - 9 here and mCase - 12 below map each group of three onto types 0-2, in
                // the order circle, triangle, square.
                drawInner(canvas, mCase - 9);
                break;
            case 12:
            case 13:
            case 14:
                drawOuter(canvas, mCase - 12);
                canvas.drawPath(mInnerPlus, mInnerPaint);
                break;
            default:
                break;
        }
    }

    private void drawOuter(Canvas canvas, int type) {
        if (type == 0) {
            // Same radius as r in drawPolygol, so this circle passes through the outer triangle's
            // corners.
            canvas.drawCircle(width / 2f, width / 2f, width / 2f - STROKE_WIDTH * 2, mPaint);
        } else if (type == 1) {
            canvas.drawPath(mOuterTriangle, mPaint);
        } else {
            canvas.drawPath(mOuterSquare, mPaint);
        }
    }

    private void drawInner(Canvas canvas, int type) {
        if (type == 0) {
            // width / 24 equals inner / 4 and width / 8 equals inner * 0.75, so the circle shares
            // the lowered centre of the inner paths and is as wide as the inner square.
            canvas.drawCircle(width / 2f, width / 2f + width / 24f, width / 8f, mInnerPaint);
        } else if (type == 1) {
            canvas.drawPath(mInnerTriangle, mInnerPaint);
        } else {
            canvas.drawPath(mInnerSquare, mInnerPaint);
        }
    }
}
