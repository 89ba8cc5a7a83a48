package com.priverio.opencv;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;

/**
 * DefaultImageProcessor.getPreviewPoints calls these in this order: preProcessImage, findContours,
 * processContours, detectHoughLines, processHoughLines, filterQuads. The boolean returned by
 * processContours is passed on as the show-contour flag of detectHoughLines. findContours appends
 * to the list it receives, so each frame needs a fresh list or contours from earlier frames
 * remain.
 */
public interface ImageTransformer {

    /**
     * Returns the part of the image enclosed by the given bounds
     *
     * @param image  An image matrix
     * @param bounds Bound to crop from the image
     * @return cropped image
     */
    Mat fourPointTransform(Mat image, Point[] bounds);

    /**
     * Pre-processes the image before contour detection
     *
     * @param image An image matrix
     */
    void preProcessImage(Mat image);

    /**
     * Finds the contours of the image
     *
     * @param image       source image
     * @param edgeContour edge Contours, where output will be accumulated
     */
    void findContours(Mat image, List<MatOfPoint> edgeContour);

    /**
     * Processes the edge contours onto the canvas mat
     *
     * @param blackMat     - canvas mat
     * @param edgeContours - contoured lines
     * @return whether contours were traced
     */
    boolean processContours(Mat blackMat, List<MatOfPoint> edgeContours);

    /**
     * Detects the Hough lines of the image
     *
     * @param blackMat - source mat
     * @param distortMat - canvas mat
     * @param mShowContour - boolean for whether to show contours
     * @param pixelsToSkip - number of consecutive pixels to skip on horizon lines
     * @return detected lines
     */
    List<double[]> detectHoughLines(Mat blackMat, Mat distortMat, boolean mShowContour, int pixelsToSkip);

    /**
     * Process the lines detected by Hough Line Transform and returns the quad points
     *
     * @param lines         - lines to be processed
     * @param mOriginalSize - original size from which the contour mat has been detected
     * @param mReceiptSize  - Size of the mat being projected on
     */
    List<Point> processHoughLines(List<double[]> lines, int mOriginalSize, int mReceiptSize);

    /**
     * Remove outlier boundaries from the given list of quads
     *
     * @param pointArray - quads
     */
    Point[] filterQuads(Point[] pointArray);

    /**
     * Returns a contrast adjusted mat.
     *
     * @param blackMat  - source mat
     */
    Mat contrastAdjustedMat(Mat blackMat);


}
