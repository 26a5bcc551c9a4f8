/*
 * Computes three integer vertices of a triangle from a circle radius r and a scale s in 0..12. The
 * vertices are recomputed whenever either value changes, updating the same Triangle object after
 * its first creation.
 */
package uit.quocnguyen.iqpracticetest.models;

import android.graphics.Point;

public class TriangleInscribedCircle{

    private Triangle inscribedTriangle;

    /***
     * 0 <= s <= 12
     */
    private float s = 1;

    private int r = 100;

    /**
     * setScale runs before r is assigned, so its first calculation uses the default r of 100 and
     * is redone once r is set.
     */
    public TriangleInscribedCircle(int r, int s) {
        setScale(s);
        this.r = r;
        calculateTriangle();
    }

    public Triangle getInscribedTriangle() {
        return inscribedTriangle;
    }

    public float getScale() {
        return s;
    }

    public void setScale(float s) {
        if(s < 0 || s > 12){
            throw new IllegalArgumentException("Scale must be between 0 and 12.");
        }
        this.s = s;
        calculateTriangle();
    }

    public int getCircleRadius() {
        return r;
    }

    public void setCircleRadius(int r){
        this.r = r;
        calculateTriangle();
    }



    /**
     * a grows with s from 0 toward r; p3 sits at (2r - a, r), and p1 and p2 share one x on lines
     * through p3 at plus and minus 30 degrees. Example with r = 100 and s = 1: a = 50, dt ≈ 670.8,
     * x1 = 28, giving p1 = (28, 170), p2 = (28, 29) and p3 = (150, 100).
     */
    private void calculateTriangle() {
        int x1,y1,x2,y2,x3,y3;
        int a = (int) (r - r / (s + 1));

        double dt = Math.sqrt(36*Math.pow(r,2) + 24 * r * a - 12 * Math.pow(a,2));
        x1 = (int) ((10 * r - 2 * a - dt) / 8);

        double tan30R = Math.tan(Math.toRadians(30));

        y1 = (int) (-tan30R * (x1 - 2*r + a) + r);

        x2 = x1;
        y2 = (int) (tan30R * (x2 - 2*r + a) + r);

        x3 = -a + 2*r;
        y3 = r;

        Point p1 = new Point(x1,y1);
        Point p2 = new Point(x2,y2);
        Point p3 = new Point(x3,y3);
        if(inscribedTriangle == null){
            inscribedTriangle = new Triangle(p1, p3, p2);
        }else {
            inscribedTriangle.setA(p1);
            inscribedTriangle.setB(p3);
            inscribedTriangle.setC(p2);
        }
    }
}
