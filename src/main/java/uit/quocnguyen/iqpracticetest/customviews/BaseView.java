/*
 * Base for the shape-drawing views. It sets up a shared stroke Paint and a Random once per
 * construction. When the view is sized it records the drawable size minus the stroke width, then
 * queues drawPolygol, which subclasses override to rebuild their geometry before redrawing.
 */
package uit.quocnguyen.iqpracticetest.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import uit.quocnguyen.iqpracticetest.R;

public class BaseView extends View {
    protected int STROKE_WIDTH = 4; //default

    protected Paint mPaint;
    protected int width;
    protected int height;
    protected Random mRandom;

    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stroke width follows screen density in steps. A density of 2.625, for example, fails the
     * first two tests and gives 3, and densities above 4 fall back to 3.
     */
    protected void init(){
        float density = getResources().getDisplayMetrics().density;
        if(density <=1) {
            STROKE_WIDTH = 1;
        } else if (density <=2) {
            STROKE_WIDTH = 2;
        } else if(density <=3) {
            STROKE_WIDTH = 3;
        } else if(density <= 4) {
            STROKE_WIDTH = 4;
        } else {
            STROKE_WIDTH = 3;
        }

        mPaint = new Paint();
        mPaint.setColor(getContext().getResources().getColor(R.color.black_80));
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStyle(Paint.Style.STROKE);
        mRandom = new Random();
    }

    /**
     * Posting runs drawPolygol on a later turn of the UI thread's message queue, after width and
     * height are set. A view with no room left once the stroke is subtracted never calls it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w - STROKE_WIDTH;
        height = h - STROKE_WIDTH;
        if(width>0 && height>0){
            post(new Runnable() {
                @Override
                public void run() {
                    drawPolygol();
                }
            });
        }
    }

    protected void drawPolygol(){
        invalidate();
    }

}
