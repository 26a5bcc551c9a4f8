/*
 * Draws a 4x4 grid of white filled circles and leaves out a set of cells chosen by mCase,
 * redrawing whenever the case is set. Cases 1 to 12 empty the border one more cell at a time:
 * clockwise from the top-left corner along the top row, down the right column, back along the
 * bottom row and up the left column, so case 12 leaves only the inner 2x2. Case 0 fills every
 * cell, cases 13 to 18 remove fixed pairs or 2x2 blocks, and any other value draws no circles.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.util.AttributeSet;

public class Rule39PolygolView extends BaseView {
	public static final int TOTAL_CASES = 13;

	public int getmCase() {
		return mCase;
	}

	public void setmCase(int mCase) {
		this.mCase = mCase;
		invalidate();
	}

	private int mCase;

	public Rule39PolygolView(Context context) {
		super(context);
	}

	public Rule39PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule39PolygolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		super.init();
		// Circles are filled white; onDraw changes neither setting, so they hold for every draw.
		mPaint.setStyle(Style.FILL);
		mPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// Cells start every width/4 but span STROKE_WIDTH + width/3, so neighbours
				// overlap; with width 240 and STROKE_WIDTH 4 a cell spans 84 pixels, and centres
				// fall at 42, 102, 162 and 222.
				int x1 = (width / 4) * j;
				int y1 = (width / 4) * i;
				int x2 = STROKE_WIDTH + (width / 4) * j + width / 3;
				int y2 = STROKE_WIDTH + (width / 4) * i + width / 3;

				// cell index in the 4x4 grid; each case leaves out some cells
				int index = i * 4 + j;
				switch (mCase) {
				case 0:
					// Radius is half the span less width/12: in the example 42 - 20 = 22, a
					// 44-pixel circle on a 60-pixel pitch.
					canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
							(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				// Each following case drops one more border cell; case 5 adds index 7, starting
				// the right column after the top row 0 to 3.
				case 1:
					if (index != 0)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 2:
					if (index != 0 && index != 1)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 3:
					if (index != 0 && index != 1 && index != 2)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 4:
					if (index != 0 && index != 1 && index != 2 && index != 3)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 5:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 6:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 7:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11 && index != 15)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 8:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11 && index != 15
							&& index != 14)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 9:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11 && index != 15
							&& index != 14 && index != 13)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 10:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11 && index != 15
							&& index != 14 && index != 13 && index != 12)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				// Case 11 adds 8 and case 12 adds 4, climbing the left column, so only 5, 6, 9 and
				// 10 remain in case 12.
				case 11:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11 && index != 15
							&& index != 14 && index != 13 && index != 12
							&& index != 8)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 12:
					if (index != 0 && index != 1 && index != 2 && index != 3
							&& index != 7 && index != 11 && index != 14
							&& index != 13 && index != 12 && index != 15
							&& index != 8 && index != 4)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				// From here each case removes a fixed set instead: 13 drops 1 and 3, 14 drops 0
				// and 2, 15 drops 12 and 14.
				case 13:
					if (index != 1 && index != 3)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 14:
					if (index != 0 && index != 2)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 15:
					if (index != 12 && index != 14)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				// Cases 16 to 18 each empty one 2x2 block: bottom-right, then bottom-left, then
				// top-left.
				case 16:
					if (index != 10 && index != 11 && index != 14
							&& index != 15)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;

				case 17:
					// The single & gives the same result as && here, since both sides are plain
					// comparisons.
					if (index != 8 && index != 9
							&& (index != 12 & index != 13))
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				case 18:
					if (index != 0 && index != 1 && index != 4 && index != 5)
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2,
								(x2 - x1) / 2 - width / 4 / 3, mPaint);
					break;
				// Values outside 0 to 18 match no branch, so no cell gets a circle.
				default:
					break;
				}
			}
		}
	}
}
