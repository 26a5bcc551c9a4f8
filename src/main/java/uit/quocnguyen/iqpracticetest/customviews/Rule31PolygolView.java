/*
 * Draws a 4×4 grid in which each cell is filled white or left empty, based on a 16-entry list
 * given through setmCases. Setting the list triggers a redraw; onDraw reads it again on every pass
 * and draws nothing of its own unless the list has exactly NUMBER_BLOCK entries.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

public class Rule31PolygolView extends BaseView {
	public static final int NUMBER_BLOCK = 16;

	private List<Integer> mCases;

	public List<Integer> getmCases() {
		return mCases;
	}

	public void setmCases(List<Integer> mCases) {
		// The list is held by reference, so later changes to it appear on the next redraw.
		this.mCases = mCases;
		invalidate();
	}

	public Rule31PolygolView(Context context) {
		super(context);
	}

	public Rule31PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule31PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		mPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A null list or one of any other length draws only the base view.
		if (mCases != null && mCases.size() == NUMBER_BLOCK) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					// The cell size width/4 is rounded down before it is multiplied, so width 402
					// gives 100-pixel cells offset by STROKE_WIDTH.
					int startX = STROKE_WIDTH + width / 4 * j;
					int startY = STROKE_WIDTH + width / 4 * i;
					int endX = STROKE_WIDTH + width / 4 * j + width / 4;
					int endY = STROKE_WIDTH + width / 4 * i + width / 4;
					// Row-major index: row 2, column 1 reads entry 2*4+1 = 9.
					int type = mCases.get(i * 4 + j);
					// Only the value 1 fills a cell; every other value leaves it empty.
					if (type == 1) {
						canvas.drawRect(new RectF(startX, startY, endX, endY), mPaint);
					}
				}
			}

		}
	}
}
