package app.core;

import org.opencv.core.MatOfPoint;

/** The image processor's name for OpenCV's MatOfPoint: the points of one contour. */
public class Contour extends MatOfPoint {
    public Contour(MatOfPoint points) {
        super(points.toArray());
    }
}
