package app.core;

import org.opencv.core.CvType;

/** The image processor's names for OpenCV's matrix types. */
public final class MatType {
    public static final int SINGLE_CHANNEL_8BIT = CvType.CV_8UC1;
    public static final int FOUR_CHANNEL_8BIT = CvType.CV_8UC4;

    private MatType() {
    }
}
