/*
 * Holds a case number and asks for a redraw when it changes, but onDraw reads no case and draws
 * only what BaseView draws.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class Rule38PolygolView extends BaseView {
	public static final int TOTAL_CASES = 9;

	public int getmCase() {
		return mCase;
	}

	public void setmCase(int mCase) {
		this.mCase = mCase;
		invalidate();
	}

	/**
	 * Read back only through getmCase; drawing does not use it.
	 */
	private int mCase;

	public Rule38PolygolView(Context context) {
		super(context);
	}

	public Rule38PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule38PolygolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
