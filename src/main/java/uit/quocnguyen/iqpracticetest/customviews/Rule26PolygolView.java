/*
 * Draws an analog clock face with a white outline circle, a filled center dot, the numerals 1 to
 * 12 and two hands. The time comes from the list given to setmCases, where index 0 is the hour and
 * index 1 is the minute, and the list must hold at least two entries. Sizes are worked out once,
 * on the first draw, from the view's current size. While the list is null only that setup runs.
 * All helpers share one Paint, and drawCircle resets it, so drawCircle has to run before the
 * others.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public class Rule26PolygolView extends View {
	private int width = 0;
	private int padding = 0;
	private int fontSize = 0;
	private int numeralSpacing = 0;
	private int handTruncation;
	private int hourHandTruncation = 0;
	private int radius = 0;
	private Paint paint;
	private int height;
	private int[] numbers = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
	private boolean isInit;
	private Rect rect = new Rect();

	private List<Integer> mCases;

	public List<Integer> getmCases() {
		return mCases;
	}

	public void setmCases(List<Integer> mCases) {
		this.mCases = mCases;
		invalidate();
	}

	public Rule26PolygolView(Context context) {
		super(context);
	}

	public Rule26PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule26PolygolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private int STROKE_WIDTH = 5;

	private void initClock() {
		height = getHeight();
		width = getWidth();
		// numeralSpacing stays 0, so padding is width/6; a 600 px square view gives padding 100
		// and radius 200, which puts the numerals 200 px from the center.
		padding = numeralSpacing + (width / 6);
		fontSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, width/23, getResources()
						.getDisplayMetrics());
		int min = Math.min(height, width);
		radius = min / 2 - padding;
		// The divisors width/6 and width/12 use integer division, so a view narrower than 12 px
		// makes this throw ArithmeticException.
		handTruncation = min / (width / 6);
		hourHandTruncation = min / (width / 12);
		paint = new Paint();
		isInit = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isInit) {
			initClock();
		}
		if (mCases != null) {
			drawCircle(canvas);
			drawCenter(canvas);
			drawNumeral(canvas);
			drawHands(canvas);
		}
	}

	private void drawHand(Canvas canvas, double loc, boolean isHour) {
		// loc is in minute ticks (0..60), 0 pointing straight up
		double angle = Math.PI * loc / 30 - Math.PI / 2;
		// The hour hand is the shorter one: with width 600 and radius 200, the hour hand is 125 px
		// long and the minute hand 163 px.
		int handRadius = isHour ? radius - (width / 8) : radius
				- (width / 16);
		canvas.drawLine(width / 2, height / 2,
				(float) (width / 2 + Math.cos(angle) * handRadius),
				(float) (height / 2 + Math.sin(angle) * handRadius), paint);
	}

	private void drawHands(Canvas canvas) {
		int hour = mCases.get(0);
		int minute = mCases.get(1);
		// The hour hand moves on with the minutes: 3:30 gives (3 + 0.5) × 5 = 17.5 ticks, halfway
		// between the 3 and the 4.
		drawHand(canvas, ((hour + (minute / 60f)) * 5f), true);
		drawHand(canvas, minute, false);
	}

	private void drawNumeral(Canvas canvas) {

		paint.setTextSize(fontSize);

		for (int number : numbers) {
			String tmp = String.valueOf(number);
			paint.getTextBounds(tmp, 0, tmp.length(), rect);
			// Number 3 gives angle 0 (right of center) and 12 gives 3π/2 (top); subtracting half
			// the text bounds centers each glyph on its point.
			double angle = Math.PI / 6 * (number - 3);
			int x = (int) (width / 2 + Math.cos(angle) * radius - rect.width()
					/ 2);
			int y = (int) (height / 2 + Math.sin(angle) * radius + rect.height()
					/ 2);
			canvas.drawText(tmp, x, y, paint);
		}
	}

	private void drawCenter(Canvas canvas) {

		paint.setStyle(Style.FILL);

		canvas.drawCircle(width / 2, height / 2, width / 17, paint);
	}

	private void drawCircle(Canvas canvas) {
		// Stroke width goes by screen density: 1 up to 1.0, 2 up to 2.0, 3 up to 3.0, 4 up to 4.0,
		// and 3 above that.
		float density = getResources().getDisplayMetrics().density;
		if (density <= 1.0f) {
			STROKE_WIDTH = 1;
		} else if (density <= 2.0f) {
			STROKE_WIDTH = 2;
		} else if (density <= 3.0f) {
			STROKE_WIDTH = 3;
		} else if (density <= 4.0f) {
			STROKE_WIDTH = 4;
		} else {
			STROKE_WIDTH = 3;
		}

		paint.reset();
		paint.setColor(getResources().getColor(android.R.color.white));
		paint.setStrokeWidth(STROKE_WIDTH);
		paint.setStyle(Style.STROKE);
		paint.setAntiAlias(true);

		// Since radius is min/2 − padding, this radius comes to min/2 − width/18, which is 267 px
		// for a 600 px square view.
		canvas.drawCircle(width / 2, height / 2,
				radius + padding - width / 18, paint);
	}
}
