package app.core;

import org.opencv.core.Core;
import org.opencv.core.Mat;

import java.util.List;

/** The image processor's names for OpenCV's Core operations. */
public final class MatOperations {
    private MatOperations() {
    }

    public static void flip(Mat source, Mat destination, int flipCode) {
        Core.flip(source, destination, flipCode);
    }

    public static void split(Mat source, List<Mat> channels) {
        Core.split(source, channels);
    }

    /** The mean of each channel, in {@code values}. */
    public static MeanResult mean(Mat source) {
        return new MeanResult(Core.mean(source).val);
    }

    public static int countNonZero(Mat source) {
        return Core.countNonZero(source);
    }

    public static void convertScaleAbs(Mat source, Mat destination) {
        Core.convertScaleAbs(source, destination);
    }

    public static MinMaxResult minMaxLoc(Mat source) {
        return new MinMaxResult(Core.minMaxLoc(source).maxVal);
    }

    public static final class MeanResult {
        public final double[] values;

        MeanResult(double[] values) {
            this.values = values;
        }
    }

    public static final class MinMaxResult {
        public final double maxValue;

        MinMaxResult(double maxValue) {
            this.maxValue = maxValue;
        }
    }
}
