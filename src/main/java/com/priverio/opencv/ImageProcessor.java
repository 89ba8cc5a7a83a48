package com.priverio.opencv;

import android.graphics.Bitmap;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;

/**
 * Common Interface for image kernels
 */
public interface ImageProcessor {

    /**
     * Convert android bitmap to OpenCV Matrix
     *
     * @param bitmap - source bitmap
     * @return matrix
     */
    Mat bitmapToMat(Bitmap bitmap);

    /**
     * Returns one of more polygons that contain 4 points bounding each
     *
     * @param mat                      - matrix to extract corners
     * @param cameraPreviewDownSampler - down sampling factor of the camera preview
     * @return {@link Point}
     */
    Point[] getPreviewPoints(Mat mat, double cameraPreviewDownSampler);

    /**
     * Crop contours around the given set of image point using the provided matrix
     *
     * @param matrix           - source matrix
     * @param bounds - cropping points
     * @return cropped matrix
     */
    Mat fourPointTransform(Mat matrix, List<ImagePoint> bounds);

    /**
     * Set the image dimensions.
     *
     * @param defaultCameraPreviewWidth  - baseline width
     * @param defaultCameraPreviewHeight - baseline height
     */
    void setImageSize(int defaultCameraPreviewWidth, int defaultCameraPreviewHeight);

    /**
     * Converts a given matrix to Gray scale
     *
     * @param enhancedMatrix - source matrix
     * @return - transformed grayscale matrix
     */
    Mat grayScale(Mat enhancedMatrix);

    /**
     * Rotates a source bitmap by then given angle.
     *
     * @param sourceBitmap - source bitmap
     * @param angle        - angle to rotate
     * @return new rotated bitmap. Old bitmap is not recycled.
     */
    Bitmap rotateImage(Bitmap sourceBitmap, int angle);

    /**
     * Convert opencv matrix back to a bitmap
     *
     * @param mat - matrix to convert
     * @return converted bitmap
     */
    Bitmap matToBitmap(Mat mat);

    /**
     * Rotates a matrix by a given angle
     *
     * @param sourceMatrix - source matrix
     * @param angle        - angle to rotate
     * @return rotated matrix
     */
    Mat rotateMat(Mat sourceMatrix, int angle);

    /**
     * Returns blurriness of the image provided
     *
     * @param processed - image to extract blurriness
     * @return - blurriness values
     */
    double laplacianVariance(Mat processed);

    /**
     * Returns brightness of the image provided
     *
     * @param processed - image to extract brightness
     * @return - brightness values
     */
    double brightnessValue(Mat processed);

    /**
     * Returns contrast of the image provided
     *
     * @param processed - image to extract contrast
     * @return - contrast values
     */
    double contrastValue(Mat processed);

    /**
     * Returns a mat resized to the provided image size
     *
     * @param source - image to resize
     * @param size - size with which the image should be resized
     * @return - a Mat with the provided image dimension
     */
    Mat resize(Mat source, ImageSize size);
}
