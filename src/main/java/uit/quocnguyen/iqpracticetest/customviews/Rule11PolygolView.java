/*
 * Draws the same big-and-medium shape combinations as filled figures, with each shape type tied to
 * one colour: squares black, circles gray, triangles white. Cases 0 to 9 use those colours. Cases
 * 10 to 19 draw the same layouts, with each shape type recoloured to one of its two other colours,
 * chosen at random whenever the case is set. It extends View directly, keeps its own fixed stroke
 * width and paint, and builds its triangle synchronously when the view is sized. Every draw helper
 * sets the paint colour first because one Paint is shared by all shapes.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import uit.quocnguyen.iqpracticetest.models.TriangleInscribedCircle;

public class Rule11PolygolView extends View {
    /**
     * Fixed at 5 rather than following screen density. It is subtracted from the view width and
     * also used as the big square's top-left inset.
     */
    private final int STROKE_WIDTH = 5;
    private int width;
    private Random mRandom;
    TriangleInscribedCircle mTriangle;
    private Path mTriangleSmallPath;
    private Paint paint;
    private int mCase;
    /**
     * Each holds 0 or 1 and picks between the two non-standard colours for that shape type in the
     * Wrong draw helpers.
     */
    int wrongSquareColor, wrongCircleColor, wrongTriangleColor;

    public int getmCase() {
        return mCase;
    }

    /**
     * Relies on mRandom created in init by every constructor. All three wrong-colour choices are
     * rerolled on each call, even for cases 0 to 9 that ignore them, so setting the same case
     * twice can change how a case 10 to 19 figure looks.
     */
    public void setmCase(int mCase) {
        this.mCase = mCase;
        wrongSquareColor = mRandom.nextInt(2);
        wrongCircleColor = mRandom.nextInt(2);
        wrongTriangleColor = mRandom.nextInt(2);
        invalidate();
    }

    public Rule11PolygolView(Context context) {
        super(context);
        init();
    }

    public Rule11PolygolView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public Rule11PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With w 305, width becomes 300. Height is not recorded, so all geometry assumes a square area
     * as wide as the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w - STROKE_WIDTH;
        drawPolygol();
    }

    /**
     * Builds the triangle straight away on each size change, drawing a new random second argument
     * of 1 or 2 every time.
     */
    private void drawPolygol(){
        mTriangle = new TriangleInscribedCircle(width/2, mRandom.nextInt(2)+1);
    }

    /**
     * Connects A, B, C and back to A using whatever scale was set last, so each triangle helper
     * sets its scale before calling this.
     */
    private void calculatePath(){
        mTriangleSmallPath = new Path();
        mTriangleSmallPath.moveTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle
                ().getA()
                .y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getB().x, mTriangle.getInscribedTriangle
                ().getB()
                .y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getC().x, mTriangle.getInscribedTriangle
                ().getC()
                .y);
        mTriangleSmallPath.lineTo(mTriangle.getInscribedTriangle().getA().x, mTriangle.getInscribedTriangle()
                .getA().y);

    }

    /**
     * FILL_AND_STROKE makes each figure solid, so shapes drawn later cover earlier ones. The call
     * order in onDraw is what leaves the medium shape visible on top of the big one.
     */
    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRandom = new Random();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cases outside 0 to 19 leave the view blank. There is no exception handling here, so a
        // triangle case drawn before onSizeChanged has created mTriangle would throw.
        switch (mCase) {
            case 0:
                // test quetion with a big black square and a medium gray circle
                drawBigSquare(canvas);
                drawMediumCircle(canvas);
                break;
            case 1:
                // test quetion with a big black square and a medium white triangle
                drawBigSquare(canvas);
                drawMediumTriangle(canvas);
                break;
            case 2:
                // test quetion with a big white triangle and a medium gray circle
                drawBigTriangle(canvas);
                drawMediumCircle(canvas);
                break;
            case 3:
                // test quetion with a big white triangle and a medium black square
                drawBigTriangle(canvas);
                drawMediumSquare(canvas);
                break;
            case 4:
                // test quetion with a big gray circle and a medium black square
                drawBigCircle(canvas);
                drawMediumSquare(canvas);
                break;
            case 5:
                // test quetion with a big gray circle and a medium white triangle
                drawBigCircle(canvas);
                drawMediumTriangle(canvas);
                break;
            case 6:
                // test quetion with a big black square and a medium black square
                drawBigSquare(canvas);
                drawMediumSquare(canvas);
                break;
            case 7:
                // test quetion with a big gray circle and a medium gray circle
                drawBigCircle(canvas);
                drawMediumCircle(canvas);
                break;
            case 8:
                // test quetion with a big white triangle and a medium white triangle
                drawBigTriangle(canvas);
                drawMediumTriangle(canvas);
                break;
            case 9:
                // test quetion with a big black square, a big gray circle and a medium white triangle
                drawBigSquare(canvas);
                drawBigCircle(canvas);
                drawMediumTriangle(canvas);
                break;
            // cases 10-19 repeat the shapes above with randomly chosen wrong colours
            case 10:
                drawBigSquareWrong(canvas);
                drawMediumCircleWrong(canvas);
                break;
            case 11:
                drawBigSquareWrong(canvas);
                drawMediumTriangleWrong(canvas);
                break;
            case 12:
                drawBigTriangleWrong(canvas);
                drawMediumCircleWrong(canvas);
                break;
            case 13:
                drawBigTriangleWrong(canvas);
                drawMediumSquareWrong(canvas);
                break;
            case 14:
                drawBigCircleWrong(canvas);
                drawMediumSquareWrong(canvas);
                break;
            case 15:
                drawBigCircleWrong(canvas);
                drawMediumTriangleWrong(canvas);
                break;
            case 16:
                drawBigSquareWrong(canvas);
                drawMediumSquareWrong(canvas);
                break;
            case 17:
                drawBigCircleWrong(canvas);
                drawMediumCircleWrong(canvas);
                break;
            case 18:
                drawBigTriangleWrong(canvas);
                drawMediumTriangleWrong(canvas);
                break;
            case 19:
                drawBigSquareWrong(canvas);
                drawBigCircleWrong(canvas);
                drawMediumTriangleWrong(canvas);
                break;
        }
    }

    /**
     * Big shapes span the whole measured area; with width 300 this square covers 5 to 300 on each
     * axis.
     */
    private void drawBigSquare(Canvas canvas) {
        paint.setColor(Color.BLACK);
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), paint);
    }
    private void drawMediumSquare(Canvas canvas) {
        // The side is about a third of the width and the square is centred, so width 300 gives 100
        // to 200.
        paint.setColor(Color.BLACK);
        canvas.drawRect(new Rect(width/2 - width/6, width/2 - width/6, width/2 + width/6, width/2 + width/6), paint);
    }
    private void drawBigCircle(Canvas canvas) {
        paint.setColor(Color.GRAY);
        // The radius is width/2 - 10, which is 140 for width 300; the medium circle's width/5
        // gives 60 for the same width.
        canvas.drawCircle(width/2, width/2, width/2 - 10, paint);
    }
    private void drawMediumCircle(Canvas canvas) {
        paint.setColor(Color.GRAY);
        canvas.drawCircle(width/2, width/2, width/5, paint);
    }
    private void drawBigTriangle(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // Scale 0 is used for the big triangle and scale 1 for the medium one, both on the same
        // mTriangle, so each call overwrites the scale left by the previous triangle drawn.
        mTriangle.setScale(0);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, paint);
    }
    private void drawMediumTriangle(Canvas canvas) {
        paint.setColor(Color.WHITE);
        mTriangle.setScale(1);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, paint);
    }

    private void drawBigSquareWrong(Canvas canvas) {
        // wrongSquareColor serves both square methods, so in case 16 the two squares always share
        // one wrong colour. wrongCircleColor and wrongTriangleColor do the same for circles and
        // triangles.
        if (wrongSquareColor == 0) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.WHITE);
        }
        // The rectangle is the same as in drawBigSquare; only the colour differs.
        canvas.drawRect(new Rect(STROKE_WIDTH, STROKE_WIDTH, width, width), paint);
    }
    private void drawMediumSquareWrong(Canvas canvas) {
        if (wrongSquareColor == 0) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.WHITE);
        }
        canvas.drawRect(new Rect(width/2 - width/6, width/2 - width/6, width/2 + width/6, width/2 + width/6), paint);
    }
    /**
     * A wrong circle is black for 0 and white for 1, never the standard gray. In case 19 it is
     * chosen independently of the big square's wrong colour, so the two big shapes may differ or
     * both be white.
     */
    private void drawBigCircleWrong(Canvas canvas) {
        if (wrongCircleColor == 0) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.WHITE);
        }
        canvas.drawCircle(width/2, width/2, width/2 - 10, paint);
    }
    private void drawMediumCircleWrong(Canvas canvas) {
        if (wrongCircleColor == 0) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.WHITE);
        }
        canvas.drawCircle(width/2, width/2, width/5, paint);
    }
    /**
     * A wrong triangle is black or gray, never the standard white.
     */
    private void drawBigTriangleWrong(Canvas canvas) {
        if (wrongTriangleColor == 0) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.GRAY);
        }
        mTriangle.setScale(0);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, paint);
    }
    private void drawMediumTriangleWrong(Canvas canvas) {
        if (wrongTriangleColor == 0) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.GRAY);
        }
        // Scale 1 matches drawMediumTriangle, so wrong and standard medium triangles share the
        // same geometry.
        mTriangle.setScale(1);
        calculatePath();
        canvas.drawPath(mTriangleSmallPath, paint);
    }
}
