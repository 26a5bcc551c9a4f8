/*
 * Draws a row of one to four white chevrons as a single Path, with the tips pointing to the left
 * edge, or to the right edge when isLeftToRight is false. setValue stores the direction and the
 * chevron count, then asks for a redraw. onDraw rebuilds the path on every draw, treating the view
 * as a square whose side is the inherited width. init, which overrides the base hook, sets mPaint
 * to white and creates the path that onDraw reuses.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule27PolygolView extends BaseView {
	private boolean isLeftToRight;
	private int numberArrow;
	private Path mPath;

	public void setValue(boolean isLeftToRight, int number) {
		this.isLeftToRight = isLeftToRight;
		this.numberArrow = number;
		invalidate();
	}

	public boolean isLeftToRight() {
		return isLeftToRight;
	}

	public int getNumberArrow() {
		return numberArrow;
	}

	public Rule27PolygolView(Context context) {
		super(context);
	}

	public Rule27PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule27PolygolView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		mPaint.setColor(Color.WHITE);
		mPath = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Clearing the path first stops segments from earlier draws from building up in the reused
		// path.
		mPath.reset();
		// Each chevron has two arms that start at the top and bottom of one x and meet at a tip at
		// y = width/2 further left.
		if (isLeftToRight) {
			// Case k splits the width into k+1 columns: chevron i has its tip at i−1 columns and
			// its arms at i columns. The first tip is inset to STROKE_WIDTH. For example, k = 3
			// with width 400 puts the tips near 0, at 100 and at 200, and the arms at 100, 200 and
			// 300. Any other count leaves the path empty.
			switch (numberArrow) {
			case 1:
				mPath.moveTo(width / 2, STROKE_WIDTH); // used for first point
				mPath.lineTo(STROKE_WIDTH, width / 2); // used for second point
				mPath.lineTo(width / 2, width); // used for third point
				break;
			case 2:
				// The outer chevron is one open subpath. Every inner arm begins with its own
				// moveTo, so no line joins one chevron to the next.
				mPath.moveTo(width / 3, STROKE_WIDTH);
				mPath.lineTo(STROKE_WIDTH, width / 2); // 1

				mPath.lineTo(width / 3, width);
				mPath.moveTo(width * 2 / 3, STROKE_WIDTH); // 2
				mPath.lineTo(width / 3, width / 2);

				mPath.moveTo(width / 3, width / 2);
				mPath.lineTo(width * 2 / 3, width); // 3
				break;
			case 3:
				mPath.moveTo(width / 4, STROKE_WIDTH);
				mPath.lineTo(STROKE_WIDTH, width / 2); // no 1

				mPath.lineTo(width / 4, width);
				mPath.moveTo(width * 2 / 4, STROKE_WIDTH); // no 2
				mPath.lineTo(width / 4, width / 2);

				mPath.moveTo(width / 4, width / 2);
				mPath.lineTo(width * 2 / 4, width); // no3

				mPath.moveTo(width * 3 / 4, STROKE_WIDTH); // 4
				mPath.lineTo(width * 2 / 4, width / 2);

				mPath.moveTo(width * 2 / 4, width / 2);
				mPath.lineTo(width * 3 / 4, width);
				break;

			case 4:
				mPath.moveTo(width * 1 / 5, STROKE_WIDTH);
				mPath.lineTo(STROKE_WIDTH, width / 2); // no 1

				mPath.lineTo(width * 1 / 5, width);
				mPath.moveTo(width * 2 / 5, STROKE_WIDTH); // no 2
				mPath.lineTo(width * 1 / 5, width / 2);

				mPath.moveTo(width * 1 / 5, width / 2);
				mPath.lineTo(width * 2 / 5, width); // no3

				mPath.moveTo(width * 3 / 5, STROKE_WIDTH); // 4
				mPath.lineTo(width * 2 / 5, width / 2);

				mPath.moveTo(width * 2 / 5, width / 2);
				mPath.lineTo(width * 3 / 5, width);

				mPath.moveTo(width * 4 / 5, STROKE_WIDTH); // no5
				mPath.lineTo(width * 3 / 5, width / 2);

				mPath.moveTo(width * 3 / 5, width / 2);
				mPath.lineTo(width * 4 / 5, width); // no6

				break;

			}

		} else {
			// Mirrors the branch above, with x becoming width − x; the outermost tip sits exactly
			// on x = width rather than being inset, and the other tips step to the left, so case 2
			// puts tips at width and at 2·width/3.
			switch (numberArrow) {
			case 1:
				mPath.moveTo(width / 2, STROKE_WIDTH); // used for first point
				mPath.lineTo(width, width / 2); // used for second point
				mPath.lineTo(width / 2, width); // used for third point
				break;
			case 2:
				mPath.moveTo(width * 2 / 3, STROKE_WIDTH);
				mPath.lineTo(width, width / 2);// no1
				mPath.lineTo(width * 2 / 3, width);

				mPath.moveTo(width * 1 / 3, STROKE_WIDTH);
				mPath.lineTo(width * 2 / 3, width / 2);// no2
				mPath.moveTo(width * 2 / 3, width / 2);
				mPath.lineTo(width * 1 / 3, width);
				break;
			case 3:
				mPath.moveTo(width * 3 / 4, STROKE_WIDTH);
				mPath.lineTo(width, width / 2); // no 1

				mPath.lineTo(width * 3 / 4, width);
				mPath.moveTo(width * 2 / 4, STROKE_WIDTH); // no 2
				mPath.lineTo(width * 3 / 4, width / 2);

				mPath.moveTo(width * 3 / 4, width / 2);
				mPath.lineTo(width * 2 / 4, width); // no3

				mPath.moveTo(width * 1 / 4, STROKE_WIDTH); // no4
				mPath.lineTo(width * 2 / 4, width / 2);

				mPath.moveTo(width * 2 / 4, width / 2);
				mPath.lineTo(width * 1 / 4, width);
				break;

			case 4:
				mPath.moveTo(width * 4 / 5, STROKE_WIDTH);
				mPath.lineTo(width, width / 2); // no 1

				mPath.lineTo(width * 4 / 5, width);
				mPath.moveTo(width * 3 / 5, STROKE_WIDTH); // no 2
				mPath.lineTo(width * 4 / 5, width / 2);

				mPath.moveTo(width * 4 / 5, width / 2);
				mPath.lineTo(width * 3 / 5, width); // no3

				mPath.moveTo(width * 2 / 5, STROKE_WIDTH); // 4
				mPath.lineTo(width * 3 / 5, width / 2);

				mPath.moveTo(width * 3 / 5, width / 2);
				mPath.lineTo(width * 2 / 5, width);

				mPath.moveTo(width * 1 / 5, STROKE_WIDTH); // no5
				mPath.lineTo(width * 2 / 5, width / 2);

				mPath.moveTo(width * 2 / 5, width / 2);
				mPath.lineTo(width * 1 / 5, width); // no6

				break;

			}

		}

		// A single drawPath call renders every chevron for the chosen case.
		canvas.drawPath(mPath, mPaint);
	}

}
