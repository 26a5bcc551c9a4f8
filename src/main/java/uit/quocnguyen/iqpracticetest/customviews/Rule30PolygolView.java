/*
 * Draws one of fifteen 4×4-grid patterns, each a staircase line plus one filled dot. setmCase
 * picks the pattern and requests a redraw, and onDraw rebuilds the path from scratch for that
 * case. Sizes come from the shared width field: onSizeChanged derives the dot radius, and onDraw
 * scales every coordinate from the same width, for x and y alike, so the figure is laid out as a
 * square of side width. The path and both paints are created once in init and reused on every
 * draw.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class Rule30PolygolView extends BaseView {
	/**
	 * The switch in onDraw handles case values 0 to 14, so this constant does not bound the cases
	 * drawn here.
	 */
	public static final int TOTAL_CASES = 9;
	/**
	 * Dot radius in pixels, recomputed on each size change; zero until the first one.
	 */
	private int mRadius;

	/**
	 * Reused across draws; onDraw resets it before adding the current case's segments.
	 */
	private Path mPath;
	/**
	 * Solid fill for the dot, kept apart from mPaint, which draws the staircase line.
	 */
	private Paint mCirclePaint;

	public int getmCase() {
		return mCase;
	}

	/**
	 * Only stores the value; invalidate() schedules a redraw so the new pattern shows. Values
	 * outside 0 to 14 match no case, and onDraw then adds nothing to the base drawing.
	 */
	public void setmCase(int mCase) {
		this.mCase = mCase;
		invalidate();
	}

	private int mCase;

	public Rule30PolygolView(Context context) {
		super(context);
	}

	public Rule30PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule30PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		// The staircase is drawn with the inherited mPaint, recoloured white here; its style comes
		// from the base class.
		mPaint.setColor(Color.WHITE);
		mCirclePaint = new Paint();
		mCirclePaint.setColor(Color.WHITE);
		mCirclePaint.setStyle(Paint.Style.FILL);
		mPath = new Path();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Half a grid cell (width/8) less the stroke width, so the dot fits inside one cell of the
		// 4×4 grid with some margin. For example, width 400 with a stroke width of 4 gives 50 - 4
		// = 46.
		mRadius = width / 8 - STROKE_WIDTH;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without this reset, segments from earlier draws would pile up in the reused path and old
		// staircases would stay visible.
		mPath.reset();
		// Each case draws one of four staircases and puts the dot at the centre of a grid cell. A
		// centre at k/8 of width lies in cell (k-1)/2, so 3/8 is column 1 and 1/8 is row 0.
		// Products are taken before dividing, so width 402 gives 402*3/4 = 301.
		switch (mCase) {
			case 0:
				// Zero coordinates are moved in by STROKE_WIDTH. The steps run right then down,
				// from the top-left corner to the bottom-right corner.
				mPath.moveTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				// Dot at column 1, row 0.
				canvas.drawCircle(width * 3 / 8, width * 1 / 8, mRadius, mCirclePaint);
				break;
			case 1:
				// Staircase from the top-right corner, stepping down then left, to the bottom-left
				// corner.
				mPath.moveTo(width * 4 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 4 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				// Dot at column 2, row 2.
				canvas.drawCircle(width * 5 / 8, width * 5 / 8, mRadius, mCirclePaint);
				break;
			case 2:
				// Staircase from the bottom-right corner, stepping left then up, back to the
				// top-left corner.
				mPath.moveTo(width * 4 / 4, width * 4 / 4);
				mPath.lineTo(width * 3 / 4, width * 4 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 1 / 4, width * 2 / 4);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 1 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				canvas.drawPath(mPath, mPaint);
				// Dot at column 0, row 1.
				canvas.drawCircle(width * 1 / 8, width * 3 / 8, mRadius, mCirclePaint);
				break;
			case 3:
				// Staircase from the bottom-left corner, stepping up then right, to the top-right
				// corner.
				mPath.moveTo(0 + STROKE_WIDTH, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width, 0 + STROKE_WIDTH);
				canvas.drawPath(mPath, mPaint);
				// Dot at column 1, row 1.
				canvas.drawCircle(width * 3 / 8, width * 3 / 8, mRadius, mCirclePaint);
				break;
			case 4:
				// Cases 4 to 7 repeat the paths and dots of cases 0 to 3 exactly, and case 8
				// repeats case 0.
				mPath.moveTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				canvas.drawCircle(width * 3 / 8, width * 1 / 8, mRadius, mCirclePaint);
				break;
			case 5:
				mPath.moveTo(width * 4 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 4 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				canvas.drawCircle(width * 5 / 8, width * 5 / 8, mRadius, mCirclePaint);
				break;
			case 6:
				mPath.moveTo(width * 4 / 4, width * 4 / 4);
				mPath.lineTo(width * 3 / 4, width * 4 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 1 / 4, width * 2 / 4);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 1 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				canvas.drawPath(mPath, mPaint);
				canvas.drawCircle(width * 1 / 8, width * 3 / 8, mRadius, mCirclePaint);
				break;
			case 7:
				mPath.moveTo(0 + STROKE_WIDTH, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width, 0 + STROKE_WIDTH);
				canvas.drawPath(mPath, mPaint);
				canvas.drawCircle(width * 3 / 8, width * 3 / 8, mRadius, mCirclePaint);
				break;
			case 8:
				mPath.moveTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				canvas.drawCircle(width * 3 / 8, width * 1 / 8, mRadius, mCirclePaint);
				break;
			case 9:
				// Cases 9 to 14 reuse one of the four staircases but move the dot. Here case 0's
				// path gets a dot at column 2, row 2.
				mPath.moveTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				canvas.drawCircle(width * 5 / 8, width * 5 / 8, mRadius, mCirclePaint);
				break;
			case 10:
				mPath.moveTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 3 / 4);
				mPath.lineTo(width * 4 / 4, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				// Dot in the bottom-right cell, column 3, row 3.
				canvas.drawCircle(width * 7 / 8, width * 7 / 8, mRadius, mCirclePaint);
				break;
			case 11:
				mPath.moveTo(width * 4 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 4 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				// Case 1's path, with the dot at column 3, row 1.
				canvas.drawCircle(width * 7 / 8, width * 3 / 8, mRadius, mCirclePaint);
				break;
			case 12:
				mPath.moveTo(width * 4 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width * 4 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 4 / 4);
				canvas.drawPath(mPath, mPaint);
				// Case 1's path again, with the dot at column 1, row 3.
				canvas.drawCircle(width * 3 / 8, width * 7 / 8, mRadius, mCirclePaint);
				break;
			case 13:
				mPath.moveTo(width * 4 / 4, width * 4 / 4);
				mPath.lineTo(width * 3 / 4, width * 4 / 4);
				mPath.lineTo(width * 3 / 4, width * 3 / 4);
				mPath.lineTo(width * 2 / 4, width * 3 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 1 / 4, width * 2 / 4);
				mPath.lineTo(width * 1 / 4, width * 1 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 1 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, 0 + STROKE_WIDTH);
				canvas.drawPath(mPath, mPaint);
				// Case 2's path, with the dot at column 2, row 2.
				canvas.drawCircle(width * 5 / 8, width * 5 / 8, mRadius, mCirclePaint);
				break;
			case 14:
				mPath.moveTo(0 + STROKE_WIDTH, width * 4 / 4);
				mPath.lineTo(0 + STROKE_WIDTH, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 3 / 4);
				mPath.lineTo(width * 1 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 2 / 4);
				mPath.lineTo(width * 2 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, width * 1 / 4);
				mPath.lineTo(width * 3 / 4, 0 + STROKE_WIDTH);
				mPath.lineTo(width, 0 + STROKE_WIDTH);
				canvas.drawPath(mPath, mPaint);
				// Case 3's path, with the dot at column 0, row 3.
				canvas.drawCircle(width * 1 / 8, width * 7 / 8, mRadius, mCirclePaint);
				break;
		}
	}
}
