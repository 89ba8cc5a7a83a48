package com.priverio.cropper;

import android.graphics.Bitmap;

import java.util.List;

/** Crops an image to four corner points, and joins two sections of a long receipt. */
public interface BitmapCropper {
    Bitmap cropBitmap(Bitmap originalBitmap, List<double[]> imagePoints, int[] imageSize);

    Bitmap stitchTwoBitmaps(Bitmap firstBitmap, Bitmap secondBitmap);
}
