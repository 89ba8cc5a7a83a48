package app.core;

import org.opencv.core.Size;

/** The image processor's name for OpenCV's Size. */
public class MatSize extends Size {
    public MatSize(double width, double height) {
        super(width, height);
    }
}
