/*
 * Draws one line across a square view and a small white filled square placed on it, both picked by
 * the mCase number. The line is one of four: the main diagonal, the anti-diagonal, the vertical
 * middle or the horizontal middle. The square sits at a corner, an edge, a quarter point or the
 * centre along that line. Square size comes from onSizeChanged, and onDraw rebuilds the single
 * path from scratch on every call; numbers 0 to 14 each have a branch and any other value draws
 * nothing of its own.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class Rule37PolygolView extends BaseView {
	public static final int TOTAL_CASES = 9;

	public int getmCase() {
		return mCase;
	}

	public void setmCase(int mCase) {
		this.mCase = mCase;
	}

	/**
	 * Choice of line and square; several numbers share the same picture, such as 0, 4 and 8.
	 */
	private int mCase;
	private Path mPath;
	private Paint mRectPaint;
	private int mRectHeight, mRectWidth;

	public Rule37PolygolView(Context context) {
		super(context);
	}

	public Rule37PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule37PolygolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		super.init();
		mPath = new Path();
		
		mPaint.setColor(Color.WHITE);
		mRectPaint = new Paint();
		mRectPaint.setColor(Color.WHITE);
		mRectPaint.setStyle(Style.FILL);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Square side grows with the view: width 300 and STROKE_WIDTH 4 give 4 + 50 = 54 pixels.
		mRectWidth = STROKE_WIDTH + width / 6;
		mRectHeight = STROKE_WIDTH + width / 6;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The path is reused across draws, so without this reset every earlier line would be drawn
		// again.
		mPath.reset();
		switch (mCase) {
		// Main diagonal from the top-left inset, with the square covering the top-left corner
		// where the line starts.
		case 0:
			mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
			mPath.lineTo(width, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(STROKE_WIDTH, STROKE_WIDTH, mRectWidth,
					mRectWidth), mRectPaint);
			break;
		case 4:
			mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
			mPath.lineTo(width, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(STROKE_WIDTH, STROKE_WIDTH, mRectWidth,
					mRectWidth), mRectPaint);
			break;
		case 8:
			mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
			mPath.lineTo(width, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(STROKE_WIDTH, STROKE_WIDTH, mRectWidth,
					mRectWidth), mRectPaint);
			break;
		// Vertical middle line, square centred at a quarter of the height: with width 300 and side
		// 54 it spans x 123..177 and y 48..102.
		case 1:
			mPath.moveTo(width / 2, STROKE_WIDTH);
			mPath.lineTo(width / 2, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 2 - mRectWidth / 2, width / 4
					- mRectWidth / 2, width / 2 + mRectWidth / 2, width / 4
					+ mRectHeight / 2), mRectPaint);
			break;
		case 5:
			mPath.moveTo(width / 2, STROKE_WIDTH);
			mPath.lineTo(width / 2, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 2 - mRectWidth / 2, width / 4
					- mRectWidth / 2, width / 2 + mRectWidth / 2, width / 4
					+ mRectHeight / 2), mRectPaint);
			break;
		// Main diagonal with the square centred at the quarter point (width/4, width/4), which
		// lies on the line.
		case 9:
			mPath.moveTo(STROKE_WIDTH, STROKE_WIDTH);
			mPath.lineTo(width, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 4 - mRectWidth / 2, width / 4
					- mRectWidth / 2, width / 4 + mRectWidth / 2, width / 4
					+ mRectHeight / 2), mRectPaint);
			break;
		// Anti-diagonal from the top-right to the bottom-left, with the square at the centre where
		// it crosses the middle.
		case 2:
			mPath.moveTo(width, STROKE_WIDTH);
			mPath.lineTo(STROKE_WIDTH, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 2 - mRectWidth / 2, width / 2
					- mRectWidth / 2, width / 2 + mRectWidth / 2, width / 2
					+ mRectHeight / 2), mRectPaint);
			break;
		case 6:
			mPath.moveTo(width, STROKE_WIDTH);
			mPath.lineTo(STROKE_WIDTH, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 2 - mRectWidth / 2, width / 2
					- mRectWidth / 2, width / 2 + mRectWidth / 2, width / 2
					+ mRectHeight / 2), mRectPaint);
			break;
		// Vertical line again, but the square moves down to the centre.
		case 10:
			mPath.moveTo(width / 2, STROKE_WIDTH);
			mPath.lineTo(width / 2, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 2 - mRectWidth / 2, width / 2
					- mRectWidth / 2, width / 2 + mRectWidth / 2, width / 2
					+ mRectHeight / 2), mRectPaint);
			break;
		// Horizontal middle line, square centred a quarter of the way in from the left.
		case 3:
			mPath.moveTo(STROKE_WIDTH, width / 2);
			mPath.lineTo(width, width / 2);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 4 - mRectWidth / 2, width / 2
					- mRectWidth / 2, width / 4 + mRectWidth / 2, width / 2
					+ mRectHeight / 2), mRectPaint);
			break;
		case 7:
			mPath.moveTo(STROKE_WIDTH, width / 2);
			mPath.lineTo(width, width / 2);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width / 4 - mRectWidth / 2, width / 2
					- mRectWidth / 2, width / 4 + mRectWidth / 2, width / 2
					+ mRectHeight / 2), mRectPaint);
			break;
		// Horizontal line with the square flush against the right edge.
		case 14:
			mPath.moveTo(STROKE_WIDTH, width / 2);
			mPath.lineTo(width, width / 2);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width-mRectWidth, width / 2
					- mRectWidth / 2, width, width / 2
					+ mRectHeight / 2), mRectPaint);
			break;
		// Anti-diagonal with the square in the top-right corner where the line begins.
		case 11:
			mPath.moveTo(width, STROKE_WIDTH);
			mPath.lineTo(STROKE_WIDTH, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(width-mRectWidth, STROKE_WIDTH,
					 width, mRectWidth), mRectPaint);
			break;
		// Horizontal line with the square at the left edge.
		case 13:
			mPath.moveTo(STROKE_WIDTH, width/2);
			mPath.lineTo(width, width/2);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(STROKE_WIDTH, width/2-mRectWidth/2,
					mRectWidth, width/2+mRectHeight/2), mRectPaint);
			break;
		// Anti-diagonal with the square in the bottom-left corner where the line ends.
		case 12:
			mPath.moveTo(width, STROKE_WIDTH);
			mPath.lineTo(STROKE_WIDTH, width);
			canvas.drawPath(mPath, mPaint);
			canvas.drawRect(new RectF(STROKE_WIDTH, width-mRectWidth,
					mRectWidth, width), mRectPaint);
			break;
		default:
			break;
		}

	}
}
