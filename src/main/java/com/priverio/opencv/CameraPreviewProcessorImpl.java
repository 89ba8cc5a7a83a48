/*
 * Turns a camera frame, given as a bitmap or as NV21 bytes, into a half-size RGBA Mat in
 * processedMat, then searches that Mat for the four corners of a document. init sets processedMat,
 * imageSize and the initialized flag. release, getReceiptBoundingCorners and getOriginalSize throw
 * until init has run. getCroppedBitmap maps preview corners onto a full bitmap and returns a
 * straightened grayscale crop, while the blur and brightness measures work on any bitmap without
 * init.
 */
package com.priverio.opencv;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Class for camera preview processor.
 */
public class CameraPreviewProcessorImpl implements CameraPreviewProcessor {
    private boolean initialized;
    private ImageProcessor imageProcessor;
    private ImageSize imageSize;
    private Mat processedMat;

    public CameraPreviewProcessorImpl() {
        imageProcessor = new DefaultImageProcessor(new DefaultImageTransformer());
    }

    @Override
    public void init(Bitmap rgbaBitmap, boolean isLandscape) {

        Matrix matrix = new Matrix();
        // Portrait frames get a quarter turn so the Mat is always landscape; a 1080x1920 bitmap
        // becomes 1920x1080, and imageSize records that.
        if (!isLandscape) {
            matrix.postRotate(90);
        }

        Bitmap rotatedBitmap = Bitmap.createBitmap(rgbaBitmap, 0, 0, rgbaBitmap.getWidth(), rgbaBitmap.getHeight(),
                matrix, true);

        imageSize = new ImageSize(rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
        imageProcessor.setImageSize(rotatedBitmap.getWidth(), rotatedBitmap.getHeight());

        Mat rgbaMat = imageProcessor.bitmapToMat(rotatedBitmap);
        processedMat = new Mat(new Size(rgbaMat.width(), rgbaMat.height()), CvType.CV_8UC4);
        // Flipping around both axes turns the frame by 180 degrees before it is halved.
        Core.flip(rgbaMat, processedMat, -1);
        rgbaMat.release();
        // Bitmap.createBitmap can return the source itself when no transform applies, so only a
        // new bitmap is recycled and the caller's bitmap stays usable.
        if (rotatedBitmap != rgbaBitmap) {
            rotatedBitmap.recycle();
        }
        resizeProcessedMat();
        initialized = true;
    }

    @Override
    public void init(byte[] yuvByteArray, int width, int height) {
        imageProcessor.setImageSize(width, height);

        // NV21 holds a full-height luma plane plus a half-height chroma plane, so the one-channel
        // Mat has height*1.5 rows; a 640x480 frame needs a 640x720 Mat and 460800 bytes.
        Mat yuvMat = new Mat(new Size(width, height * 1.5), CvType.CV_8UC1);
        yuvMat.put(0, 0, yuvByteArray);

        processedMat = new Mat(new Size(width, height), CvType.CV_8UC4);
        Imgproc.cvtColor(yuvMat, processedMat, Imgproc.COLOR_YUV2RGBA_NV21, 4);

        yuvMat.release();

        // Recorded before the halving, so getOriginalSize reports the full frame size.
        imageSize = new ImageSize(processedMat.width(), processedMat.height());
        resizeProcessedMat();
        initialized = true;
    }

    @Override
    public void release() {
        ensureInitialized();
        processedMat.release();
        initialized = false;
    }

    @Override
    public List<ImagePoint> getReceiptBoundingCorners() {
        ensureInitialized();
        double cameraPreviewDownSampler = 2;
        List<ImagePoint> listOfCorners = new ArrayList<>();
        // getPreviewPoints releases processedMat, so each init allows one corner search. A null
        // result gives an empty list.
        Point[] quadPoints = imageProcessor.getPreviewPoints(processedMat, cameraPreviewDownSampler);
        if (quadPoints != null) {
            for (Point point : quadPoints) {
                listOfCorners.add(new ImagePoint(point.x, point.y));
            }
        }
        return listOfCorners;
    }

    @Override
    public ImageSize getOriginalSize() {
        ensureInitialized();
        return imageSize;
    }

    @Override
    public Bitmap getCroppedBitmap(Bitmap originalRgba, List<ImagePoint> boundingCorners, int previewImageHeight, int previewImageWidth) {
        Mat originalRgbaMat = imageProcessor.bitmapToMat(originalRgba);
        // rotateMat turns the Mat in place and returns it, so rotated0Mat and originalRgbaMat are
        // one Mat; angle 0 gives a counterclockwise quarter turn, not the identity.
        Mat rotated0Mat = imageProcessor.rotateMat(originalRgbaMat, 0); // correct orientation for crop
        List<ImagePoint> scaledBoundingCorners = scalePoints(originalRgba, boundingCorners, previewImageHeight, previewImageWidth);

        // no corners found, returns non cropped original bitmap instead
        if (scaledBoundingCorners.isEmpty()) {
            originalRgbaMat.release();
            // This is the caller's own bitmap, not a copy, so recycling the result also recycles
            // the input.
            return originalRgba;
        }

        Mat croppedRgb = imageProcessor.fourPointTransform(rotated0Mat, scaledBoundingCorners);
        // Angle 1 gives a clockwise quarter turn, undoing the earlier one; rotated90Mat is the
        // same object as croppedRgb.
        Mat rotated90Mat = imageProcessor.rotateMat(croppedRgb, 1); // correct orientation for crop

        originalRgbaMat.release();

        Mat grayMat = imageProcessor.grayScale(rotated90Mat);
        Bitmap grayBitmap = imageProcessor.matToBitmap(grayMat);

        rotated90Mat.release();
        grayMat.release();
        return grayBitmap;
    }

    @Override
    public double getBlurriness(Bitmap rgbaBitmap) {
        Mat rgbaMat = imageProcessor.bitmapToMat(rgbaBitmap);
        double blurriness = imageProcessor.laplacianVariance(rgbaMat);
        rgbaMat.release();
        return blurriness;
    }

    @Override
    public double getBrightness(Bitmap rgbaBitmap) {
        Mat rgbaMat = imageProcessor.bitmapToMat(rgbaBitmap);
        double brightness = imageProcessor.brightnessValue(rgbaMat);
        rgbaMat.release();
        return brightness;
    }

    private void resizeProcessedMat() {
        // Truncation drops the odd half pixel, so 1081 rows become 540; the resize writes back
        // into processedMat.
        int resizedHeight = Double.valueOf(processedMat.size().height / 2).intValue();
        int resizedWidth = Double.valueOf(processedMat.size().width / 2).intValue();
        Imgproc.resize(processedMat, processedMat, new Size(resizedWidth, resizedHeight));
    }

    private void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException(getClass().getCanonicalName() + " has been not initialized.");
        }
    }

    private static List<ImagePoint> scalePoints(Bitmap rgbaBitmap, List<ImagePoint> boundingCorners, int previewImageHeight, int previewImageWidth) {
        // With a 3000x4000 bitmap and a 1500x1000 preview, the width factor is 2 and the height
        // factor 4, so corner (10, 20) becomes (40, 40). A zero preview size gives an infinite
        // factor, not an exception.
        float widthScalingFactor = (float) rgbaBitmap.getWidth() / previewImageWidth;
        float heightScalingFactor = (float) rgbaBitmap.getHeight() / previewImageHeight;
        List<ImagePoint> adjustedBoundingCorners = new ArrayList<>();

        // note: the width and height scaling factors are applied swapped
        for (ImagePoint boundingCorner : boundingCorners) {
            ImagePoint adjustedPoint = new ImagePoint(boundingCorner.getX() * heightScalingFactor, boundingCorner.getY() * widthScalingFactor);
            adjustedBoundingCorners.add(adjustedPoint);
        }
        return adjustedBoundingCorners;
    }
}
