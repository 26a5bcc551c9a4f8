/*
 * Draws one or two right-triangle outlines, each half of a width-by-width square split along a
 * diagonal, in colors picked by a case number. setmCase stores the case and invalidates the view.
 * onDraw then maps cases 0 to 30 to one or two triangle helpers and their paints; other values
 * draw nothing beyond super.onDraw. Each helper resets and rebuilds its own Path before drawing,
 * so repeated redraws never stack shapes.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule44PolygolView extends BaseView {
  /**
   * One reusable path per triangle helper, rebuilt on every call.
   */
  private Path mTrianglePath1;
  private Path mTrianglePath2;
  private Path mTrianglePath3;
  private Path mTrianglePath4;

  public static final int TOTAL_CASES = 9;
  private int mCase;

  /**
   * Built once in init; each has stroke width STROKE_WIDTH * 2 and differs from the others only in
   * color.
   */
  private Paint mBlackPaint;
  private Paint mWhitePaint;
  private Paint mRedPaint;
  private Paint mBluePaint;
  private Paint mYellowPaint;
  private Paint mGreenPaint;

  public int getmCase() {
    return mCase;
  }

  public void setmCase(int mCase) {
    this.mCase = mCase;
    invalidate();
  }

  public Rule44PolygolView(Context context) {
    super(context);
  }

  public Rule44PolygolView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Rule44PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init() {
    super.init();
    mTrianglePath1 = new Path();
    mTrianglePath2 = new Path();
    mTrianglePath3 = new Path();
    mTrianglePath4 = new Path();

    mBlackPaint = new Paint();
    mBlackPaint.setStrokeWidth(STROKE_WIDTH * 2);
    mBlackPaint.setColor(Color.BLACK);

    mWhitePaint = new Paint();
    mWhitePaint.setStrokeWidth(STROKE_WIDTH * 2);
    mWhitePaint.setColor(Color.WHITE);

    mRedPaint = new Paint();
    mRedPaint.setStrokeWidth(STROKE_WIDTH * 2);
    // Every case that passes mRedPaint therefore draws in cyan.
    mRedPaint.setColor(Color.CYAN);

    mBluePaint = new Paint();
    mBluePaint.setStrokeWidth(STROKE_WIDTH * 2);
    mBluePaint.setColor(Color.BLUE);

    mYellowPaint = new Paint();
    mYellowPaint.setStrokeWidth(STROKE_WIDTH * 2);
    mYellowPaint.setColor(Color.YELLOW);

    mGreenPaint = new Paint();
    mGreenPaint.setStrokeWidth(STROKE_WIDTH * 2);
    mGreenPaint.setColor(Color.GREEN);

    // Stroke style keeps the triangles as outlines; with Paint's default fill style they would be
    // painted solid.
    mRedPaint.setStyle(Paint.Style.STROKE);
    mBluePaint.setStyle(Paint.Style.STROKE);
    mYellowPaint.setStyle(Paint.Style.STROKE);
    mGreenPaint.setStyle(Paint.Style.STROKE);
    mWhitePaint.setStyle(Paint.Style.STROKE);
    mBlackPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Cases that pair triangles 1 and 2, or 3 and 4, outline the whole square together with one
    // diagonal. The shared diagonal edge takes the color of the triangle drawn second.
    switch (mCase) {
    case 0:
      onTriangle1(canvas, mRedPaint);
      break;

    case 1:
      onTriangle2(canvas, mBluePaint);
      break;

    case 2:
      onTriangle1(canvas, mRedPaint);
      onTriangle2(canvas, mBluePaint);
      break;

    case 3:
      onTriangle3(canvas, mYellowPaint);
      break;

    case 4:
      onTriangle4(canvas, mGreenPaint);
      break;

    case 5:
      onTriangle3(canvas, mYellowPaint);
      onTriangle4(canvas, mGreenPaint);
      break;

    // Cases 6 to 26 each draw a single triangle in one paint, covering the helper-and-color
    // combinations not used above.
    case 6:
      onTriangle1(canvas, mBlackPaint);
      break;

    case 7:
      onTriangle2(canvas, mWhitePaint);
      break;

    case 8:
      onTriangle1(canvas, mBlackPaint);
      onTriangle2(canvas, mWhitePaint);
      break;

    case 9:
      onTriangle1(canvas, mWhitePaint);
      break;

    case 10:
      onTriangle1(canvas, mGreenPaint);
      break;

    case 11:
      onTriangle1(canvas, mYellowPaint);
      break;

    case 12:
      onTriangle1(canvas, mBluePaint);
      break;

    case 13:
      onTriangle2(canvas, mRedPaint);
      break;

    case 14:
      onTriangle2(canvas, mYellowPaint);
      break;

    case 15:
      onTriangle2(canvas, mGreenPaint);
      break;

    case 16:
      onTriangle2(canvas, mBlackPaint);
      break;

    case 17:
      onTriangle3(canvas, mBlackPaint);
      break;

    case 18:
      onTriangle3(canvas, mWhitePaint);
      break;

    case 19:
      onTriangle3(canvas, mGreenPaint);
      break;

    case 20:
      onTriangle3(canvas, mRedPaint);
      break;

    case 21:
      onTriangle3(canvas, mBluePaint);
      break;

    case 22:
      onTriangle4(canvas, mBlackPaint);
      break;

    case 23:
      onTriangle4(canvas, mWhitePaint);
      break;

    case 24:
      onTriangle4(canvas, mBluePaint);
      break;

    case 25:
      onTriangle4(canvas, mRedPaint);
      break;

    case 26:
      onTriangle4(canvas, mYellowPaint);
      break;

    case 27:
      onTriangle1(canvas, mRedPaint);
      onTriangle2(canvas, mGreenPaint);
      break;

    case 28:
      onTriangle1(canvas, mRedPaint);
      onTriangle2(canvas, mYellowPaint);
      break;

    case 29:
      onTriangle1(canvas, mRedPaint);
      onTriangle2(canvas, mBlackPaint);
      break;

    case 30:
      onTriangle1(canvas, mRedPaint);
      onTriangle2(canvas, mWhitePaint);
      break;

    }
  }

  /**
   * Lower-left half: top-left, bottom-left, bottom-right, then back along the top-left to
   * bottom-right diagonal.
   */
  private void onTriangle1(Canvas canvas, Paint paint) {
    mTrianglePath1.reset();
    mTrianglePath1.moveTo(STROKE_WIDTH, STROKE_WIDTH);
    mTrianglePath1.lineTo(STROKE_WIDTH, width);
    mTrianglePath1.lineTo(width, width);
    mTrianglePath1.lineTo(STROKE_WIDTH, STROKE_WIDTH);
    canvas.drawPath(mTrianglePath1, paint);
  }

  /**
   * Upper-right half, which shares triangle 1's diagonal from top-left to bottom-right.
   */
  private void onTriangle2(Canvas canvas, Paint paint) {
    mTrianglePath2.reset();
    mTrianglePath2.moveTo(STROKE_WIDTH, STROKE_WIDTH);
    mTrianglePath2.lineTo(width, STROKE_WIDTH);
    mTrianglePath2.lineTo(width, width);
    mTrianglePath2.lineTo(STROKE_WIDTH, STROKE_WIDTH);
    canvas.drawPath(mTrianglePath2, paint);
  }

  /**
   * Upper-left half, cut off by the diagonal from bottom-left to top-right.
   */
  private void onTriangle3(Canvas canvas, Paint paint) {
    mTrianglePath3.reset();
    mTrianglePath3.moveTo(STROKE_WIDTH, STROKE_WIDTH);
    mTrianglePath3.lineTo(STROKE_WIDTH, width);
    mTrianglePath3.lineTo(width, STROKE_WIDTH);
    mTrianglePath3.lineTo(STROKE_WIDTH, STROKE_WIDTH);
    canvas.drawPath(mTrianglePath3, paint);
  }

  /**
   * Lower-right half, which shares triangle 3's diagonal.
   */
  private void onTriangle4(Canvas canvas, Paint paint) {
    mTrianglePath4.reset();
    mTrianglePath4.moveTo(STROKE_WIDTH, width);
    mTrianglePath4.lineTo(width, width);
    mTrianglePath4.lineTo(width, STROKE_WIDTH);
    mTrianglePath4.lineTo(STROKE_WIDTH, width);
    canvas.drawPath(mTrianglePath4, paint);
  }
}
