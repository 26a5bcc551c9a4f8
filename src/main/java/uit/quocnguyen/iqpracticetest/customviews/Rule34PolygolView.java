/*
 * Draws a 3×3 grid of solid squares whose colours are given directly as colour ints in a
 * nine-entry list. It also offers two static helpers: getColorCode maps the three type constants
 * to fixed colours, and mixColors averages two colours channel by channel. These are static, so
 * they can be called without a view instance. onDraw uses only the list.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

public class Rule34PolygolView extends BaseView {
	public static final int NUMBER_BLOCK = 4;
	public static final int NUMBER_COLORS = 3;
	public static final int RED_COLOR = 0;
	public static final int GREEN_COLOR = 1;
	public static final int BLUE_COLOR = 2;

	private List<Integer> mCases;

	public List<Integer> getmCases() {
		return mCases;
	}

	public void setmCases(List<Integer> mCases) {
		this.mCases = mCases;
		invalidate();
	}

	public Rule34PolygolView(Context context) {
		super(context);
	}

	public Rule34PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule34PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Checks for nine entries, one for each cell of the 3×3 grid.
		if (mCases != null && mCases.size() == 9) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					// The cell size width/3 is rounded down, so width 400 gives 133-pixel cells
					// and a strip of about one pixel is left uncovered at the far edges.
					int startX = STROKE_WIDTH + width / 3 * j;
					int startY = STROKE_WIDTH + width / 3 * i;
					int endX = STROKE_WIDTH + width / 3 * j + width / 3;
					int endY = STROKE_WIDTH + width / 3 * i + width / 3;
					// Entries are full colour ints, not palette indices, and are applied as they
					// are.
					mPaint.setColor(mCases.get(i * 3 + j));
					canvas.drawRect(new RectF(startX, startY, endX, endY), mPaint);
				}
			}
		}
	}

	/**
	 * Returns 0 for any type other than the three constants. As a colour int that is fully
	 * transparent black.
	 */
	public static int getColorCode(int type) {
		switch (type) {
			case RED_COLOR:
				return Color.parseColor("#10e8d5");
			case GREEN_COLOR:
				return Color.parseColor("#a520c5");
			case BLUE_COLOR:
				return Color.parseColor("#ccee09");
			default:
				return 0;
		}
	}

	/**
	 * Each red, green and blue channel is averaged with integer division, rounding down: 255 and 0
	 * give 127. The inputs' alpha is ignored, and Color.rgb makes the result fully opaque.
	 */
	public static int mixColors(int col1, int col2) {
		int r1 = Color.red(col1);
		int g1 = Color.green(col1);
		int b1 = Color.blue(col1);
		int r2 = Color.red(col2);
		int g2 = Color.green(col2);
		int b2 = Color.blue(col2);
		return Color.rgb((r1 + r2) / 2, (g1 + g2) / 2, (b1 + b2) / 2);
	}
}
