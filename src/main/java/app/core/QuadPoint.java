package app.core;

import org.opencv.core.Point;

/** The image processor's name for OpenCV's Point: a corner of a receipt. */
public class QuadPoint extends Point {
    public QuadPoint(double x, double y) {
        super(x, y);
    }
}
