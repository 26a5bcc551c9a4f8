/*
 * Draws a 3x3 puzzle grid from a list of nine cell codes: each cell gets a white outline, and code
 * TRIANGLE, XXX or CIRCLE adds a black filled triangle, a cross or a filled circle. Triangles and
 * crosses are gathered into two shared paths, built in a task posted from onSizeChanged, which
 * setmCases also triggers. Circles and outlines are computed in onDraw from the same cell
 * arithmetic. The paths are reset before each rebuild, so shapes of an earlier list or size do not
 * linger in them.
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

import java.util.List;

public class Rule35PolygolView extends BaseView {
	/**
	 * Cell codes read from mCases; any other value leaves the cell with only its outline.
	 */
	public static final int TRIANGLE = 0;
	public static final int XXX = 1;
	public static final int CIRCLE = 2;

	public List<Integer> getmCases() {
		return mCases;
	}

	public void setmCases(List<Integer> mCases) {
		this.mCases = mCases;
		// A view that already has its size rebuilds the paths for the new cases, as a size change does.
		if (width > 0 && height > 0)
			onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
		invalidate();
	}

	/**
	 * Nine codes in row-major order, index = row * 3 + column; a null list or one of another size
	 * draws nothing beyond what the base view draws.
	 */
	private List<Integer> mCases;
	private Paint mPaintArr;
	private Path mPath, mPathTriangle, mPathXXX;

	public Rule35PolygolView(Context context) {
		super(context);
	}

	public Rule35PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule35PolygolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		super.init();
		mPaint.setColor(Color.BLACK);
		mPaintArr = new Paint();
		mPaintArr.setColor(Color.WHITE);
		mPaintArr.setStyle(Style.STROKE);
		mPaintArr.setStrokeWidth(STROKE_WIDTH);
		mPath = new Path();
		mPathTriangle = new Path();
		mPathXXX = new Path();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Triangle and cross paths depend on width, so they are built only once the size is
		// positive, and again for each new size or list. Circles are computed in onDraw instead.
		if (width > 0 && height > 0)
			post(new Runnable() {
				@Override
				public void run() {
					// Build the triangle and cross paths of the 3x3 grid once the size is known
					if (mCases != null&&mCases.size()==9) {
						// Shapes of an earlier size or list are dropped first.
						mPathTriangle.reset();
						mPathXXX.reset();
						for (int i = 0; i < 3; i++)
							for (int j = 0; j < 3; j++) {
								// Cells are width/3 squares shifted by STROKE_WIDTH, and rows also
								// step by width, so the grid is square; with width 300 and
								// STROKE_WIDTH 4, cell (1, 2) spans x 204..304 and y 104..204.
								int x1 = STROKE_WIDTH
										+ (width / 3) * j;
								int y1 = STROKE_WIDTH
										+ (width / 3) * i;
								int x2 = STROKE_WIDTH
										+ (width / 3) * j
										+ width / 3;
								int y2 = STROKE_WIDTH
										+ (width / 3) * i
										+ width / 3;
								int index = i * 3 + j;
								switch (mCases.get(index)) {
								case TRIANGLE:
									// Apex at the top middle and base along the bottom, each inset
									// by STROKE_WIDTH, then closed back to the apex.
									mPathTriangle.moveTo((x2 + x1) / 2, y1
											+ STROKE_WIDTH);
									mPathTriangle.lineTo(x1 + STROKE_WIDTH, y2
											- STROKE_WIDTH);
									mPathTriangle.lineTo(x2 - STROKE_WIDTH, y2
											- STROKE_WIDTH);
									mPathTriangle.lineTo((x2 + x1) / 2, y1
											+ STROKE_WIDTH);
									break;
								case XXX:
									// Two diagonals inset by twice STROKE_WIDTH, so the
									// doubled-width stroke used in onDraw stays clear of the cell
									// border.
									mPathXXX.moveTo(x1 + STROKE_WIDTH * 2, y1
											+ STROKE_WIDTH * 2);
									mPathXXX.lineTo(x2 - STROKE_WIDTH * 2, y2
											- STROKE_WIDTH * 2);
									mPathXXX.moveTo(x1 + STROKE_WIDTH * 2, y2
											- STROKE_WIDTH * 2);
									mPathXXX.lineTo(x2 - STROKE_WIDTH * 2, y1
											+ STROKE_WIDTH * 2);
									break;
								}
							}
						drawPolygol();
					}
				}
			});
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mCases != null&&mCases.size()==9) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					int x1 = STROKE_WIDTH
							+ (width / 3) * j;
					int y1 = STROKE_WIDTH
							+ (width / 3) * i;
					int x2 = STROKE_WIDTH
							+ (width / 3) * j
							+ width / 3;
					int y2 = STROKE_WIDTH
							+ (width / 3) * i
							+ width / 3;
					int index = i * 3 + j;
					// Circle radius is half the cell less STROKE_WIDTH; in the example above that
					// is (304 - 204) / 2 - 4 = 46.
					if (mCases.get(index) == CIRCLE) {
						mPaint.setStrokeWidth(STROKE_WIDTH);
						mPaint.setStyle(Style.FILL);
						canvas.drawCircle((x1 + x2) / 2, (y1 + y2) / 2, (x2
								- x1)
								/ 2 - STROKE_WIDTH, mPaint);
					}
					mPaint.setStrokeWidth(STROKE_WIDTH);
					mPaint.setStyle(Style.STROKE);
					// Every cell gets its outline in mPaintArr, drawn after any circle so the
					// border stays on top of it.
					canvas.drawRect(new RectF(x1, y1, x2, y2), mPaintArr);
				}
			}
			mPaint.setStrokeWidth(STROKE_WIDTH);
			mPaint.setStyle(Style.FILL);
			// Shapes in the shared paths are drawn after the whole grid, over the outlines;
			// triangles are filled and crosses use a doubled stroke.
			canvas.drawPath(mPathTriangle, mPaint);
			mPaint.setStrokeWidth(STROKE_WIDTH*2);
			mPaint.setStyle(Style.STROKE);
			canvas.drawPath(mPathXXX, mPaint);
		}
	}
}
