/*
 * Draws one white 45-degree pie wedge inside the square set by the inherited width and
 * STROKE_WIDTH fields, and the case number given to setmCase picks where the wedge starts. A case
 * outside 1 to 14 leaves only what the base class draws.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class Rule25PolygolView extends BaseView {
	private int mCase;
	public static final int TOTAL_CASES = 9;
	
	public int getmCase() {
		return mCase;
	}

	public void setmCase(int mCase) {
		this.mCase = mCase;
		// Asks for a redraw so the wedge for the new case appears.
		invalidate();
	}
	
	public Rule25PolygolView(Context context) {
		super(context);
	}

	public Rule25PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule25PolygolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint();
        // The bounds run from STROKE_WIDTH to width on both axes, so the wedge belongs to a circle
        // as wide as the view.
        RectF rect = new RectF(STROKE_WIDTH, STROKE_WIDTH,
        		width, width);
        
        paint.setColor(Color.WHITE);
        // Cases 1 to 8 start at 45·(n−1) degrees and cases 9 to 14 start at 15 + 45·(n−9), with
        // angles measured clockwise from 3 o'clock; for example, case 10 sweeps from 60 to 105
        // degrees.
        switch (mCase) {
		case 1:
			canvas.drawArc(rect, 0, 45, true, paint);
			break;
		case 2:
			canvas.drawArc(rect, 45, 45, true, paint);
			break;
		case 3:
			canvas.drawArc(rect, 90, 45, true, paint);
			break;
		case 4:
			canvas.drawArc(rect, 135, 45, true, paint);
			break;
		case 5:
			canvas.drawArc(rect, 180, 45, true, paint);
			break;
		case 6:
			canvas.drawArc(rect, 225, 45, true, paint);
			break;
		case 7:
			canvas.drawArc(rect, 270, 45, true, paint);
			break;
		case 8:
			canvas.drawArc(rect, 315, 45, true, paint);
			break;
			
		case 9:
			canvas.drawArc(rect, 15, 45, true, paint);
			break;
		case 10:
			canvas.drawArc(rect, 60, 45, true, paint);
			break;
		case 11:
			canvas.drawArc(rect, 105, 45, true, paint);
			break;
		case 12:
			canvas.drawArc(rect, 150, 45, true, paint);
			break;
		case 13:
			canvas.drawArc(rect, 195, 45, true, paint);
			break;
		case 14:
			canvas.drawArc(rect, 240, 45, true, paint);
			break;

		default:
			break;
		}
	}
}
