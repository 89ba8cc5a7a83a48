/*
 * An x and y pair in doubles that carries corner positions between the processors and their
 * callers.
 */
package com.priverio.opencv;

public class ImagePoint {
    private double mXcoord;
    private double mYcoord;

    public ImagePoint(double X, double Y) {
        mXcoord = X;
        mYcoord = Y;
    }

    public double getX() {
        return mXcoord;
    }

    public double getY() {
        return mYcoord;
    }
}
