/*
 * Draws a square split into four quadrants, each holding one solid shape. init picks one random
 * shape code per quadrant into mCasePolygon (0 triangle, 1 circle, 2 square) using the inherited
 * mRandom, so the shapes are fixed when init runs rather than on each draw. onDraw strokes the
 * outer frame and the dividing cross on the shared inherited mPaint, switches the paint to FILL,
 * and hands each quadrant index to drawTriangle, drawCircle or drawSquare. Those helpers paint the
 * two top quadrants white and the two bottom ones black, and isWrongRule swaps the two colours.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class Rule15PolygolView extends BaseView {
    /**
     * Number of quadrants, which is also how many random shape codes init adds; the draw helpers
     * handle only indices 0 to 3.
     */
    public static final int TOTAL_GROUP = 4;
    /**
     * One shape code per quadrant, indexed 0 top-left, 1 top-right, 2 bottom-left and 3
     * bottom-right, each in 0..2.
     */
    List<Integer> mCasePolygon;
    /**
     * Holds the two dividing lines; mPath1 to mPath4 hold the triangle for quadrants 0 to 3 and
     * are reset before each reuse.
     */
    private Path mPath;
    private Path mPath1;
    private Path mPath2;
    private Path mPath3;
    private Path mPath4;
    private int mCase;
    /**
     * When true, the top quadrants are drawn black and the bottom ones white instead of the
     * reverse.
     */
    private boolean isWrongRule;


    public void setWrongRule(boolean wrongRule) {
        isWrongRule = wrongRule;
    }

    public boolean isWrongRule() {
        return isWrongRule;
    }

    public int getmCase() {
        return mCase;
    }

    public void setmCase(int mCase) {
        this.mCase = mCase;
        invalidate();
    }

    public Rule15PolygolView(Context context) {
        super(context);
    }

    public Rule15PolygolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rule15PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mPaint.setStyle(Paint.Style.STROKE);
        mCasePolygon=new ArrayList<>();
        for (int i = 0; i < TOTAL_GROUP; i++) {
            // nextInt(3) yields only 0, 1 or 2, which match the three shape cases in onDraw.
            mCasePolygon.add(mRandom.nextInt(3));
        }
        mPath = new Path();
        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
        mPath4 = new Path();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped while the paint or path is still null, so nothing is drawn before
        // they are created.
        if(mPaint!=null&&mPath!=null){
            mPaint.setStyle(Paint.Style.STROKE);
            // The frame spans STROKE_WIDTH to width on both axes, so the figure is a square sized
            // by width alone; with width 200 and STROKE_WIDTH 2 it runs from (2,2) to (200,200).
            canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), mPaint);
            mPath.reset();
            // Vertical line at x = width/2 and horizontal line at y = width/2 split the frame into
            // the four quadrants the helpers fill.
            mPath.moveTo(width / 2, STROKE_WIDTH);
            mPath.lineTo(width / 2, width);
            mPath.moveTo(STROKE_WIDTH, width / 2);
            mPath.lineTo(width, width / 2);
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < mCasePolygon.size(); i++) {
                switch (mCasePolygon.get(i)) {
                    case 0:
                        drawTriangle(i, canvas);
                        break;
                    case 1:
                        drawCircle(i, canvas);
                        break;
                    case 2:
                        drawSquare(i, canvas);
                        break;
                    // Codes outside 0..2 leave that quadrant empty.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws a triangle with its apex at the top middle of the quadrant and its base at the bottom,
     * inset 3*STROKE_WIDTH from the quadrant edges; right quadrants (1, 3) add width/2 to x and
     * bottom ones (2, 3) add it to y. With width 200 and STROKE_WIDTH 2, quadrant 0 is apex (50,6)
     * and base (6,94)-(94,94), and quadrant 3 is the same shifted by 100.
     */
    private void drawTriangle(int numberBlock, Canvas canvas) {
        switch (numberBlock) {
            case 0:
                // Top quadrants (0 and 1) are white unless isWrongRule flips them to black.
                if (isWrongRule) {
                    mPaint.setColor(Color.BLACK);
                } else {
                    mPaint.setColor(Color.WHITE);

                }
                mPath1.reset();
                mPath1.moveTo(width / 4, STROKE_WIDTH * 3);
                mPath1.lineTo(STROKE_WIDTH * 3, width / 2 - STROKE_WIDTH * 3);
                mPath1.lineTo(width / 2 - STROKE_WIDTH * 3, width / 2 - STROKE_WIDTH * 3);
                // Returning to the apex closes the outline so the filled triangle has three proper
                // edges.
                mPath1.lineTo(width / 4, STROKE_WIDTH * 3);
                canvas.drawPath(mPath1, mPaint);
                break;
            case 1:
                if (isWrongRule) {
                    mPaint.setColor(Color.BLACK);
                } else {
                    mPaint.setColor(Color.WHITE);

                }
                mPath2.reset();
                mPath2.moveTo(width / 4 + width / 2, STROKE_WIDTH * 3);
                mPath2.lineTo(STROKE_WIDTH * 3 + width / 2, width / 2 - STROKE_WIDTH * 3);
                mPath2.lineTo(width / 2 - STROKE_WIDTH * 3 + width / 2, width / 2 - STROKE_WIDTH * 3);
                mPath2.lineTo(width / 4 + width / 2, STROKE_WIDTH * 3);
                canvas.drawPath(mPath2, mPaint);
                break;
            case 2:
                // Bottom quadrants (2 and 3) take the opposite colours to the top ones.
                if (isWrongRule) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);

                }
                mPath3.reset();
                mPath3.moveTo(width / 4, STROKE_WIDTH * 3 + width / 2);
                mPath3.lineTo(STROKE_WIDTH * 3, width / 2 - STROKE_WIDTH * 3 + width / 2);
                mPath3.lineTo(width / 2 - STROKE_WIDTH * 3, width / 2 - STROKE_WIDTH * 3 + width / 2);
                mPath3.lineTo(width / 4, STROKE_WIDTH * 3 + width / 2);
                canvas.drawPath(mPath3, mPaint);
                break;
            case 3:
                if (isWrongRule) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);

                }
                mPath4.reset();
                mPath4.moveTo(width / 4 + width / 2, STROKE_WIDTH * 3 + width / 2);
                mPath4.lineTo(STROKE_WIDTH * 3 + width / 2, width / 2 - STROKE_WIDTH * 3 + width / 2);
                mPath4.lineTo(width / 2 - STROKE_WIDTH * 3 + width / 2, width / 2 - STROKE_WIDTH * 3 + width / 2);
                mPath4.lineTo(width / 4 + width / 2, STROKE_WIDTH * 3 + width / 2);
                canvas.drawPath(mPath4, mPaint);
                break;
            default:
                break;
        }
    }

    /**
     * Draws a circle centred in the quadrant with radius width/4 - 3*STROKE_WIDTH, so it keeps the
     * same 3*STROKE_WIDTH margin as the other shapes. With width 200 and STROKE_WIDTH 2 the
     * centres are (50,50), (150,50), (50,150) and (150,150), each with radius 44.
     */
    private void drawCircle(int numberBlock, Canvas canvas) {
        switch (numberBlock) {
            case 0:
                if (isWrongRule) {
                    mPaint.setColor(Color.BLACK);
                } else {
                    mPaint.setColor(Color.WHITE);

                }
                canvas.drawCircle(width / 4, width / 4, width / 4 - STROKE_WIDTH * 3, mPaint);
                break;
            case 1:
                if (isWrongRule) {
                    mPaint.setColor(Color.BLACK);
                } else {
                    mPaint.setColor(Color.WHITE);

                }
                canvas.drawCircle(width * 3 / 4, width / 4, width / 4 - STROKE_WIDTH * 3, mPaint);
                break;
            case 2:
                if (isWrongRule) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);

                }
                canvas.drawCircle(width / 4, width * 3 / 4, width / 4 - STROKE_WIDTH * 3, mPaint);
                break;
            case 3:
                if (isWrongRule) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);

                }
                canvas.drawCircle(width * 3 / 4, width * 3 / 4, width / 4 - STROKE_WIDTH * 3, mPaint);
                break;
            default:
                break;
        }
    }

    /**
     * Draws a square inset 3*STROKE_WIDTH from each quadrant edge; with width 200 and STROKE_WIDTH
     * 2, quadrant 1 gives left 106, top 6, right 194 and bottom 94. The zeroed locals are set only
     * inside a case, so an index outside 0..3 draws nothing.
     */
    private void drawSquare(int numberBlock, Canvas canvas) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bot = 0;
        switch (numberBlock) {
            case 0:
                if (isWrongRule) {
                    mPaint.setColor(Color.BLACK);
                } else {
                    mPaint.setColor(Color.WHITE);

                }
                left = STROKE_WIDTH * 3;
                top = STROKE_WIDTH * 3;
                right = width / 2 - STROKE_WIDTH * 3;
                bot = width / 2 - STROKE_WIDTH * 3;
                canvas.drawRect(new Rect(left, top, right, bot), mPaint);
                break;
            case 1:
                if (isWrongRule) {
                    mPaint.setColor(Color.BLACK);
                } else {
                    mPaint.setColor(Color.WHITE);

                }
                left = STROKE_WIDTH * 3 + width / 2;
                top = STROKE_WIDTH * 3;
                right = width / 2 - STROKE_WIDTH * 3 + width / 2;
                bot = width / 2 - STROKE_WIDTH * 3;
                canvas.drawRect(new Rect(left, top, right, bot), mPaint);

                break;
            case 2:
                if (isWrongRule) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);

                }
                left = STROKE_WIDTH * 3;
                top = STROKE_WIDTH * 3 + width / 2;
                right = width / 2 - STROKE_WIDTH * 3;
                bot = width / 2 - STROKE_WIDTH * 3 + width / 2;
                canvas.drawRect(new Rect(left, top, right, bot), mPaint);
                break;
            case 3:
                if (isWrongRule) {
                    mPaint.setColor(Color.WHITE);
                } else {
                    mPaint.setColor(Color.BLACK);

                }
                left = STROKE_WIDTH * 3 + width / 2;
                top = STROKE_WIDTH * 3 + width / 2;
                right = width / 2 - STROKE_WIDTH * 3 + width / 2;
                bot = width / 2 - STROKE_WIDTH * 3 + width / 2;
                canvas.drawRect(new Rect(left, top, right, bot), mPaint);
                break;
            default:
                break;
        }
    }
}
