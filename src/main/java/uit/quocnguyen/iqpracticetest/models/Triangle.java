/*
 * Holds the three corners of a triangle as Point objects, each read and replaced on its own.
 */
package uit.quocnguyen.iqpracticetest.models;

import android.graphics.Point;

/**
 * A triangle given by its three corners.
 */
public class Triangle {
    private Point a, b, c;

    /**
     * Keeps the Point references as passed, without copying them, so later changes to those Points
     * show through the getters.
     */
    public Triangle(Point a, Point b, Point c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Point getA() {
        return a;
    }

    public void setA(Point a) {
        this.a = a;
    }

    public Point getB() {
        return b;
    }

    public void setB(Point b) {
        this.b = b;
    }

    public Point getC() {
        return c;
    }

    public void setC(Point c) {
        this.c = c;
    }
}
