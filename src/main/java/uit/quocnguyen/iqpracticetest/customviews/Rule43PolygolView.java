/*
 * Draws one of several white line-and-circle figures, picked by a case number, inside a square
 * whose side is the inherited width. setmCase stores the case and invalidates the view. The next
 * onDraw then clears the shared mPath, sets a stroke width for that case and adds circles,
 * crosses, diagonals or square outlines. Both axes are measured against width, with STROKE_WIDTH
 * as the near-edge offset, so every figure fills the same width-by-width box. Cases 0 to 13 have
 * drawing code; any other value leaves only what super.onDraw draws.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule43PolygolView extends BaseView {
  /**
   * Reused across draws rather than built in onDraw; it only ever holds the segments of the case
   * drawn last, because onDraw resets it first.
   */
  private Path mPath;

  public static final int TOTAL_CASES = 9;
  /**
   * Selects the figure and is read only by onDraw's switch.
   */
  private int mCase;

  public int getmCase() {
    return mCase;
  }

  /**
   * Invalidating schedules a redraw, so the new case appears; without it the old figure stays on
   * screen until something else triggers onDraw.
   */
  public void setmCase(int mCase) {
    this.mCase = mCase;
    invalidate();
  }

  public Rule43PolygolView(Context context) {
    super(context);
  }

  public Rule43PolygolView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Rule43PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init() {
    // mPath must exist before the first onDraw, and the inherited mPaint is recolored white only
    // after the base setup has run.
    super.init();
    mPath = new Path();
    mPaint.setColor(Color.WHITE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Start from an empty path so shapes of a previous case are not drawn again
    mPath.reset();
    // Every case sets mPaint's stroke width before drawing because the paint is shared between
    // cases; a new case that skipped this would keep the previous case's width.
    switch (mCase) {
    case 0:
      
      // With width 200 this gives stroke 20 and a circle centered at (100,100) with radius 100 -
      // 20 = 80. Half the stroke reaches 90 from the center, which leaves 10 to each edge.
      mPaint.setStrokeWidth(width / 10);
      canvas.drawCircle(width / 2, width / 2, width / 2 - width / 10, mPaint);
      break;

    case 1:
      
      // A plus sign made of one vertical and one horizontal line through the center. moveTo starts
      // the second line without joining it to the first, so a single drawPath paints both.
      mPaint.setStrokeWidth(width / 6);
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width / 2, width);

      mPath.moveTo(STROKE_WIDTH, width / 2);
      mPath.lineTo(width, width / 2);
      canvas.drawPath(mPath, mPaint);
      break;

    case 2:
      
      // Case 0's circle combined with case 1's cross, each drawn with the stroke width set just
      // before it.
      mPaint.setStrokeWidth(width / 10);
      canvas.drawCircle(width / 2, width / 2, width / 2 - width / 10, mPaint);

      mPaint.setStrokeWidth(width / 6);
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width / 2, width);

      mPath.moveTo(STROKE_WIDTH, width / 2);
      mPath.lineTo(width, width / 2);
      canvas.drawPath(mPath, mPaint);
      break;

    case 3:
      
      // An X built from the two corner-to-corner diagonals.
      mPaint.setStrokeWidth(width / 10);
      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width, width);

      mPath.moveTo(width, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width);
      canvas.drawPath(mPath, mPaint);
      break;

    case 4:
      
      // Square outline traced corner to corner and back to the start.
      mPaint.setStrokeWidth(width / 10);
      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width, STROKE_WIDTH);
      mPath.lineTo(width, width);
      mPath.lineTo(STROKE_WIDTH, width);
      mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
      
      canvas.drawPath(mPath, mPaint);
      break;

    case 5:
      
      // A square with both diagonals as one continuous stroke: top-left to bottom-right, up to
      // top-right, across to bottom-left, back to top-left, then round the four sides.
      mPaint.setStrokeWidth(width / 10);
      
      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width, width);

      mPath.lineTo(width, STROKE_WIDTH);
      
      mPath.lineTo(STROKE_WIDTH, width);
      
      mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width, STROKE_WIDTH);
      mPath.lineTo(width, width);
      mPath.lineTo(STROKE_WIDTH, width);
      mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
      
      canvas.drawPath(mPath, mPaint);
      break;

    case 6:
      

      
      // Seven parallel lines run from upper right to lower left at quarter-width spacing. The
      // first four join the top edge to the left edge, and the last three join the right edge to
      // the bottom edge. With width 200 the first goes from (50, STROKE_WIDTH) to (STROKE_WIDTH,
      // 50).
      mPaint.setStrokeWidth(width / 20);
      mPath.moveTo(width / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width / 4);

      mPath.moveTo(width * 2 / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width * 2 / 4);

      mPath.moveTo(width * 3 / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width * 3 / 4);

      mPath.moveTo(width * 4 / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width * 4 / 4);

      mPath.moveTo(width * 4 / 4, width * 1 / 4);
      mPath.lineTo(width * 1 / 4, width * 4 / 4);

      mPath.moveTo(width * 4 / 4, width * 2 / 4);
      mPath.lineTo(width * 2 / 4, width * 4 / 4);

      mPath.moveTo(width * 4 / 4, width * 3 / 4);
      mPath.lineTo(width * 3 / 4, width * 4 / 4);

      
      canvas.drawPath(mPath, mPaint);
      break;

    case 7:
      
      // Seven lines parallel to the top-left to bottom-right diagonal at quarter-width spacing:
      // three below it, the diagonal itself, and three above.
      mPaint.setStrokeWidth(width / 20);
      mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
      mPath.lineTo(width * 1 / 4, width * 4 / 4);
      mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
      mPath.lineTo(width * 2 / 4, width * 4 / 4);
      mPath.moveTo(STROKE_WIDTH, width * 1 / 4);
      mPath.lineTo(width * 3 / 4, width * 4 / 4);

      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 4 / 4);

      mPath.moveTo(width * 1 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 3 / 4);
      mPath.moveTo(width * 2 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 2 / 4);
      mPath.moveTo(width * 3 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 1 / 4);

      
      canvas.drawPath(mPath, mPaint);

      
      // mPath is not reset here, so the cross is appended to the diagonals and the next drawPath
      // paints the diagonals again together with the cross.
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width / 2, width);

      mPath.moveTo(STROKE_WIDTH, width / 2);
      mPath.lineTo(width, width / 2);
      canvas.drawPath(mPath, mPaint);
      break;

    case 8:
      
      // The line families of cases 6 and 7 cross to form a diamond lattice, and the cross is then
      // added the same way as in case 7.
      mPaint.setStrokeWidth(width / 20);
      
      
      mPath.moveTo(width / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width / 4);

      mPath.moveTo(width * 2 / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width * 2 / 4);

      mPath.moveTo(width * 3 / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width * 3 / 4);

      mPath.moveTo(width * 4 / 4, STROKE_WIDTH);
      mPath.lineTo(STROKE_WIDTH, width * 4 / 4);

      mPath.moveTo(width * 4 / 4, width * 1 / 4);
      mPath.lineTo(width * 1 / 4, width * 4 / 4);

      mPath.moveTo(width * 4 / 4, width * 2 / 4);
      mPath.lineTo(width * 2 / 4, width * 4 / 4);

      mPath.moveTo(width * 4 / 4, width * 3 / 4);
      mPath.lineTo(width * 3 / 4, width * 4 / 4);

      
      
      // Second diagonal family, identical to case 7's.
      mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
      mPath.lineTo(width * 1 / 4, width * 4 / 4);
      mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
      mPath.lineTo(width * 2 / 4, width * 4 / 4);
      mPath.moveTo(STROKE_WIDTH, width * 1 / 4);
      mPath.lineTo(width * 3 / 4, width * 4 / 4);

      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 4 / 4);

      mPath.moveTo(width * 1 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 3 / 4);
      mPath.moveTo(width * 2 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 2 / 4);
      mPath.moveTo(width * 3 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 1 / 4);

      
      canvas.drawPath(mPath, mPaint);

      
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width / 2, width);

      mPath.moveTo(STROKE_WIDTH, width / 2);
      mPath.lineTo(width, width / 2);
      canvas.drawPath(mPath, mPaint);
      break;

    case 9:
      
      // Triangle with its apex at the top center and its base along the bottom edge.
      mPaint.setStrokeWidth(width / 20);
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width, width);
      mPath.lineTo(STROKE_WIDTH, width);
      mPath.lineTo(width / 2, STROKE_WIDTH);
      
      canvas.drawPath(mPath, mPaint);
      break;

    case 10:
      
      mPaint.setStrokeWidth(width / 20);
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width, width);
      mPath.lineTo(STROKE_WIDTH, width);
      
      mPath.lineTo(width / 2, STROKE_WIDTH);
      
      // Case 9's triangle plus a center cross, all held in one path.
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width / 2, width);

      mPath.moveTo(STROKE_WIDTH, width / 2);
      mPath.lineTo(width, width / 2);
      
      canvas.drawPath(mPath, mPaint);
      break;

    case 11:
      
      // Case 4's square drawn around case 0's circle, both with the thinner width/20 stroke.
      mPaint.setStrokeWidth(width / 20);
      canvas.drawCircle(width / 2, width / 2, width / 2 - width / 10, mPaint);

      
      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width, STROKE_WIDTH);
      mPath.lineTo(width, width);
      mPath.lineTo(STROKE_WIDTH, width);
      mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
      
      canvas.drawPath(mPath, mPaint);
      break;

    case 12:
      
      mPaint.setStrokeWidth(width / 10);
      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width, STROKE_WIDTH);
      mPath.lineTo(width, width);
      mPath.lineTo(STROKE_WIDTH, width);
      mPath.lineTo(STROKE_WIDTH, STROKE_WIDTH);
      canvas.drawPath(mPath, mPaint);

      
      // Appended without a reset, so the following drawPath repaints the square along with the
      // cross.
      mPath.moveTo(width / 2, STROKE_WIDTH);
      mPath.lineTo(width / 2, width);
      mPath.moveTo(STROKE_WIDTH, width / 2);
      mPath.lineTo(width, width / 2);
      
      canvas.drawPath(mPath, mPaint);
      break;

    case 13:
      
      // Case 7's diagonal family on its own, without the cross.
      mPaint.setStrokeWidth(width / 20);

      mPath.moveTo(STROKE_WIDTH, width * 3 / 4);
      mPath.lineTo(width * 1 / 4, width * 4 / 4);
      mPath.moveTo(STROKE_WIDTH, width * 2 / 4);
      mPath.lineTo(width * 2 / 4, width * 4 / 4);
      mPath.moveTo(STROKE_WIDTH, width * 1 / 4);
      mPath.lineTo(width * 3 / 4, width * 4 / 4);

      mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 4 / 4);

      mPath.moveTo(width * 1 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 3 / 4);
      mPath.moveTo(width * 2 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 2 / 4);
      mPath.moveTo(width * 3 / 4, STROKE_WIDTH);
      mPath.lineTo(width * 4 / 4, width * 1 / 4);

      
      canvas.drawPath(mPath, mPaint);
      break;
    }
  }
}
