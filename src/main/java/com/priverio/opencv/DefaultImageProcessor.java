/*
 * Performs image operations on OpenCV Mats: bitmap conversion, quarter-turn rotation, grayscale,
 * resizing, and single-number measures of brightness, contrast and sharpness. Corner detection
 * chains the transformer's steps in order: preprocessing, contour search, drawing contours on a
 * blank canvas, Hough line detection, line processing, then quad filtering. The preview width and
 * height from setImageSize feed the Hough steps. rotateMat turns its argument in place, while
 * bitmapToMat, grayScale and resize return new Mats that the caller must release.
 */
package com.priverio.opencv;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.core.NativeLibraryLoader;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Wrapper to select an opencv integration. Presets have been set to {@link #previewHeight} and {@link #previewWidth} for camera preview output
 */
class DefaultImageProcessor implements ImageProcessor {

    /**
     * These values hold until setImageSize is called, and both init methods of
     * CameraPreviewProcessorImpl call it.
     */
    private int previewHeight = 480;

    private int previewWidth = 640;

    private ImageTransformer transformer;

    /**
     * Loads native library
     *
     * @param imageTransformer - transformer to interact with
     */
    DefaultImageProcessor(ImageTransformer imageTransformer) {
        NativeLibraryLoader.load();
        transformer = imageTransformer;
    }

    @Override
    public Mat bitmapToMat(Bitmap bitmap) {
        final Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }

    @Override
    public double brightnessValue(Mat processed) {
        List<Mat> mList = new ArrayList<>();
        Core.split(processed, mList);
        // Only the channel at index 2 is averaged, so 8-bit input gives 0 to 255; every split
        // channel is released afterwards.
        double brightness = Core.mean(mList.get(2)).val[0];
        for (Mat channel : mList) {
            channel.release();
        }
        return brightness;
    }

    @Override
    public double contrastValue(Mat processed) {
        Mat adjustedImage = transformer.contrastAdjustedMat(processed);
        // Result is the percentage of zero pixels; 100 pixels with 30 non-zero give 70.0.
        double totalArea = adjustedImage.width() * adjustedImage.height();
        int whiteArea = Core.countNonZero(adjustedImage);
        return ((totalArea - whiteArea) / totalArea) * 100.0;
    }

    @Override
    public Mat fourPointTransform(Mat mat, List<ImagePoint> bounds) {
        if (!bounds.isEmpty()) {
            List<Point> boundingQuadPointList = new ArrayList<>();
            for (ImagePoint point : bounds) {
                boundingQuadPointList.add(new Point(point.getX(), point.getY()));
            }
            return transformer.fourPointTransform(mat, boundingQuadPointList.toArray(new Point[0]));
        }
        return null;
    }

    @Override
    public Point[] getPreviewPoints(Mat processedMat, double cameraPreviewDownSampler) {
        ArrayList<MatOfPoint> edgeContours;
        Mat disorted;
        transformer.preProcessImage(processedMat);
        edgeContours = new ArrayList<>();
        transformer.findContours(processedMat, edgeContours);
        // An all-zero single-channel canvas the same size as the input receives the traced
        // contours for the line detector.
        disorted = Mat.zeros(processedMat.size(), CvType.CV_8UC1);
        Boolean isContoursTraced = transformer.processContours(disorted, edgeContours);
        final List<double[]> lines = transformer.detectHoughLines(processedMat, disorted, isContoursTraced, previewWidth);
        // The input Mat is released here, so the caller must not use it afterwards; the preview
        // width also serves as the pixel-skip count for line detection.
        processedMat.release();
        disorted.release();
        final List<Point> processedLines = transformer.processHoughLines(lines, previewWidth, previewHeight);
        final Point[] pointArray = new Point[processedLines.size()];
        // Each point is copied into a new Point before filtering.
        for (int i = 0; i < processedLines.size(); i++) {
            pointArray[i] = new Point(processedLines.get(i).x, processedLines.get(i).y);
        }
        return transformer.filterQuads(pointArray);
    }

    @Override
    public Mat grayScale(Mat enhancedMatrix) {
        Mat dst = new Mat();
        Imgproc.cvtColor(enhancedMatrix, dst, Imgproc.COLOR_BGR2GRAY);
        return dst;
    }

    @Override
    public Bitmap rotateImage(Bitmap sourceBitmap, int angle) {
        Mat matSrc = new Mat();
        Utils.bitmapToMat(sourceBitmap, matSrc);
        rotateInto(matSrc, matSrc, angle);
        // Size comes from the rotated Mat, so a quarter turn of a 640x480 bitmap gives 480x640;
        // the source bitmap is unchanged.
        Bitmap rotatedBitmap = Bitmap.createBitmap(matSrc.cols(), matSrc.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(matSrc, rotatedBitmap);
        matSrc.release();
        return rotatedBitmap;
    }

    @Override
    public Bitmap matToBitmap(Mat mat) {
        Bitmap grayBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, grayBitmap);
        return grayBitmap;
    }

    @Override
    public Mat rotateMat(Mat sourceMatrix, int angle) {
        rotateInto(sourceMatrix, sourceMatrix, angle);
        return sourceMatrix;
    }

    private static void rotateInto(Mat source, Mat destination, int angle) {
        // 180 flips both axes; 270 and 0 transpose then flip around the x axis, a counterclockwise
        // quarter turn; 1, 90 or any other positive value transposes then flips around the y axis,
        // a clockwise quarter turn.
        if (angle == 180) {
            Core.flip(source, destination, -1);
        } else if (angle == 270) {
            Core.flip(source.t(), destination, 0);
        } else {
            Core.flip(source.t(), destination, angle);
        }
    }

    @Override
    public void setImageSize(int defaultCameraPreviewWidth, int defaultCameraPreviewHeight) {
        previewWidth = defaultCameraPreviewWidth;
        previewHeight = defaultCameraPreviewHeight;
    }

    @Override
    public double laplacianVariance(Mat processed) {
        Mat laplacianMat = new Mat();
        Mat enhancedMatrix = new Mat();
        Imgproc.cvtColor(processed, enhancedMatrix, Imgproc.COLOR_BGR2GRAY);
        Imgproc.Laplacian(enhancedMatrix, laplacianMat, CvType.CV_64F);
        enhancedMatrix.release();
        // Absolute values are saturated to 8 bits, so the returned maximum lies between 0 and 255.
        Core.convertScaleAbs(laplacianMat, laplacianMat);
        int side = 100;
        // The 100x100 window is centred, starting at (270, 190) for a 640x480 image, so the image
        // must be at least 100 pixels each way for it to fit.
        Rect roi = new Rect(laplacianMat.width() / 2 - side / 2,
                laplacianMat.height() / 2 - side / 2, side, side);
        Mat croppedImage = new Mat(laplacianMat, roi);
        // The window shares the Laplacian's data, and OpenCV reference counting keeps that data
        // alive after the parent is released.
        laplacianMat.release();
        Core.MinMaxLocResult mStdDev = Core.minMaxLoc(croppedImage);
        croppedImage.release();
        return mStdDev.maxVal;
    }

    @Override
    public Mat resize(Mat source, ImageSize size) {
        Mat destination = new Mat();
        Imgproc.resize(source, destination, new Size(size.getWidth(), size.getHeight()));
        return destination;
    }

}
