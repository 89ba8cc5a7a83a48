package com.priverio.opencv;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Corner points are measured on the preview frame given to init. getCroppedBitmap scales them by
 * the ratio between the bitmap it crops and the preview width and height passed with them, so both
 * sizes must describe the same frame. getBlurriness and getBrightness work only on the bitmap they
 * are given.
 */
public interface CameraPreviewProcessor {

    /**
     * This method needs to be called before using any other methods in this processor
     *
     * @param rgbaMat -  rgba Bitmap for processing
     */
    void init(Bitmap rgbaMat, boolean isLandscape);

    /**
     * Result mat will be in {@link org.opencv.core.CvType#CV_8UC4} format.
     *
     * @param yuvByteArray - byte array will be processed to mat
     * @param width        - width of yuvByteArray
     * @param height       - height of yuvByteArray
     */
    void init(byte[] yuvByteArray, int width, int height);

    /**
     * This method will release all the used resources. Init method has to call again before using any of other methods.
     */
    void release();

    /**
     * bounding corners of the receipt or bill in the image(Portrait Aspect)
     *
     * @return list of {@link ImagePoint}
     */
    List<ImagePoint> getReceiptBoundingCorners();

    /**
     * original size of the image
     *
     * @return {@link ImageSize}
     */
    ImageSize getOriginalSize();

    /**
     * cropped image from originalRgba Bitmap
     *
     * @param originalRgba       - original image Bitmap
     * @param boundingCorners    - crop the original bitmap with these corners
     * @param previewImageHeight - image height that is used in calculating bounding corners
     * @param previewImageWidth  - image width that is used in calculating bounding corners
     * @return grayscale bitmap of the text document
     */
    Bitmap getCroppedBitmap(Bitmap originalRgba, List<ImagePoint> boundingCorners, int previewImageHeight, int previewImageWidth);

    /**
     * Method that calculates blurriness with given bitmap
     *
     * @param rgbaBitmap image Bitmap
     * @return returns blurriness value
     */
    double getBlurriness(Bitmap rgbaBitmap);

    /**
     * Method that calculates brightness value with given bitmap
     *
     * @param rgbaBitmap image Bitmap
     * @return returns image brightness value
     */
    double getBrightness(Bitmap rgbaBitmap);
}
