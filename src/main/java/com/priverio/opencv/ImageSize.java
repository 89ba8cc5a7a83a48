/*
 * Width and height in doubles, used for the original frame size and as the target of resize.
 */
package com.priverio.opencv;

/**
 * Class to represent an image dimension
 */
public class ImageSize {
    private double mWidth;
    private double mHeight;

    public ImageSize(double mWidth, double mHeight) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }

    public double getHeight() {
        return mHeight;
    }

    public double getWidth() {
        return mWidth;
    }
}
