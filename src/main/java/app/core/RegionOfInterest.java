package app.core;

import org.opencv.core.Rect;

/** The image processor's name for OpenCV's Rect: a region of a matrix. */
public class RegionOfInterest extends Rect {
    public RegionOfInterest(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
