package app.core;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/** The image processor's names for OpenCV's Imgproc filters. */
public final class ImageFilters {
    private ImageFilters() {
    }

    public static void convertColor(Mat source, Mat destination, int code) {
        Imgproc.cvtColor(source, destination, code);
    }

    public static void convertColor(Mat source, Mat destination, int code, int channels) {
        Imgproc.cvtColor(source, destination, code, channels);
    }

    public static void laplacian(Mat source, Mat destination, int depth) {
        Imgproc.Laplacian(source, destination, depth);
    }

    public static void resize(Mat source, Mat destination, MatSize size) {
        Imgproc.resize(source, destination, size);
    }
}
