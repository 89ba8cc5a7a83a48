package app.core;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/** The image processor's name for OpenCV's Android Utils: Bitmap to matrix and back. */
public final class BitmapConverter {
    private BitmapConverter() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        Utils.bitmapToMat(bitmap, mat);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        Utils.matToBitmap(mat, bitmap);
    }
}
