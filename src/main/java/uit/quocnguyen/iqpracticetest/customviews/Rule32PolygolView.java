/*
 * Draws a 2×2 grid of filled squares, each coloured by an index from 0 to 8 into a fixed
 * nine-colour palette. init parses the palette once into fields, setmCases stores the four indices
 * and requests a redraw, and onDraw looks up each square's colour and paints it with the shared
 * mPaint.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

public class Rule32PolygolView extends BaseView {
	public static final int NUMBER_BLOCK = 4;
	/**
	 * Equals the number of palette fields color0 to color8, one for each index the switch in
	 * onDraw accepts.
	 */
	public static final int NUMBER_COLORS = 9;


	/**
	 * Palette filled once in init, so the colour strings are not parsed again on each draw.
	 */
	private int color0;
	private int color1;
	private int color2;
	private int color3;
	private int color4;
	private int color5;
	private int color6;
	private int color7;
	private int color8;

	private List<Integer> mCases;

	public List<Integer> getmCases() {
		return mCases;
	}

	public void setmCases(List<Integer> mCases) {
		this.mCases = mCases;
		invalidate();
	}

	public Rule32PolygolView(Context context) {
		super(context);
	}

	public Rule32PolygolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Rule32PolygolView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		// Fill style, so each drawRect paints a solid square rather than an outline.
		mPaint.setStyle(Paint.Style.FILL);
		color0 = Color.parseColor("#F44336");
		color1 = Color.parseColor("#CDDC39");
		color2 = Color.parseColor("#9C27B0");
		color3 = Color.parseColor("#673AB7");
		color4 = Color.parseColor("#3F51B5");
		color5 = Color.parseColor("#03A9F4");
		color6 = Color.parseColor("#009688");
		color7 = Color.parseColor("#4CAF50");
		color8 = Color.parseColor("#607D8B");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Needs exactly four entries; anything else, including null, leaves only the base drawing.
		if (mCases != null && mCases.size() == NUMBER_BLOCK) {
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 2; j++) {
					// Each square is width/2 wide, rounded down, offset by STROKE_WIDTH; column
					// j=1 starts at STROKE_WIDTH + width/2.
					int startX = STROKE_WIDTH + width / 2 * j;
					int startY = STROKE_WIDTH + width / 2 * i;
					int endX = STROKE_WIDTH + width / 2 * j + width / 2;
					int endY = STROKE_WIDTH + width / 2 * i + width / 2;
					// Row-major index, so the bottom-right square reads entry 1*2+1 = 3.
					int type = mCases.get(i * 2 + j);
					// An index outside 0 to 8 matches no case, so the square takes whatever colour
					// mPaint last held, either the previous square's or one left from an earlier
					// draw.
					switch (type) {
						case 0:
							mPaint.setColor(color0);
							break;
						case 1:
							mPaint.setColor(color1);
							break;
						case 2:
							mPaint.setColor(color2);
							break;
						case 3:
							mPaint.setColor(color3);
							break;
						case 4:
							mPaint.setColor(color4);
							break;
						case 5:
							mPaint.setColor(color5);
							break;
						case 6:
							mPaint.setColor(color6);
							break;
						case 7:
							mPaint.setColor(color7);
							break;
						case 8:
							mPaint.setColor(color8);
							break;
					}
					canvas.drawRect(new RectF(startX, startY, endX, endY), mPaint);
				}
			}
		}
	}
}
