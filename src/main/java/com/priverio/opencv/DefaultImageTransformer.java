/*
 * OpenCV steps for finding and straightening a receipt; each method works in place on the Mat it
 * is given or returns new data. The steps fit together as a pipeline: an edge map, then its outer
 * contours, then the largest contour drawn on a black Mat. After that come line segments, their
 * ends reduced to four corners, a convexity check, and a perspective warp to a rectangle.
 * contrastAdjustedMat binarizes an image on its own.
 */
package com.priverio.opencv;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds a receipt in an image with OpenCV: edges of the blurred grey image, the largest contour
 * traced on a black image, straight lines along its outline, and the four outermost corners of
 * those lines; and straightens the receipt from its four corners.
 */
public class DefaultImageTransformer implements ImageTransformer {
    /** A receipt covers at least this part of the image. */
    private static final double MIN_AREA_PART = 0.1;

    @Override
    public void preProcessImage(Mat image) {
        Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(image, image, new Size(5, 5), 0);
        // Gradients above 150 count as edges, and those between 50 and 150 count only where they
        // connect to one.
        Imgproc.Canny(image, image, 50, 150);
    }

    @Override
    public void findContours(Mat image, List<MatOfPoint> edgeContour) {
        List<MatOfPoint> found = new ArrayList<>();
        // RETR_EXTERNAL keeps only outermost contours, so text inside the receipt adds no contours
        // of its own.
        Imgproc.findContours(image, found, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        for (MatOfPoint points : found) {
            edgeContour.add(points);
        }
    }

    @Override
    public boolean processContours(Mat blackMat, List<MatOfPoint> edgeContours) {
        MatOfPoint largest = null;
        for (MatOfPoint contour : edgeContours) {
            // Contours are compared by the area of their bounding rectangles, not their own area,
            // so a thin diagonal contour can beat a compact one.
            if (largest == null || Imgproc.boundingRect(contour).area() > Imgproc.boundingRect(largest).area()) {
                largest = contour;
            }
        }
        // For a 640x480 image (307200 pixels), the winner's box must cover at least 30720 pixels.
        // With no contours, or a smaller box, this returns false and draws nothing.
        if (largest == null || Imgproc.boundingRect(largest).area() < MIN_AREA_PART * blackMat.total()) {
            return false;
        }
        Imgproc.drawContours(blackMat, Collections.singletonList(largest), 0, new Scalar(255), 2);
        return true;
    }

    @Override
    public List<double[]> detectHoughLines(Mat blackMat, Mat distortMat, boolean mShowContour, int pixelsToSkip) {
        List<double[]> lines = new ArrayList<>();
        if (!mShowContour) {
            return lines;
        }
        Mat found = new Mat();
        // For a 480x640 image, minLength is 120: segments must be at least 120 pixels long, and
        // gaps of up to 30 pixels along a segment are bridged.
        int minLength = Math.min(distortMat.cols(), distortMat.rows()) / 4;
        Imgproc.HoughLinesP(distortMat, found, 1, Math.PI / 180, 50, minLength, minLength / 4);
        for (int i = 0; i < found.rows(); i++) {
            lines.add(found.get(i, 0));
        }
        found.release();
        return lines;
    }

    /** The four outermost line ends: top-left, top-right, bottom-right, bottom-left. */
    @Override
    public List<Point> processHoughLines(List<double[]> lines, int mOriginalSize, int mReceiptSize) {
        List<Point> ends = new ArrayList<>();
        for (double[] line : lines) {
            ends.add(new Point(line[0], line[1]));
            ends.add(new Point(line[2], line[3]));
        }
        // No lines give no corners, instead of four copies of some default point.
        if (ends.isEmpty()) {
            return ends;
        }
        Point topLeft = ends.get(0), topRight = topLeft, bottomRight = topLeft, bottomLeft = topLeft;
        for (Point point : ends) {
            // Ends (10,10), (200,15), (205,300) and (5,290) have sums 20, 215, 505 and 295, so
            // top-left is (10,10) and bottom-right is (205,300). The largest x-y is 185, at
            // (200,15), which becomes top-right; the largest y-x is 285, at (5,290), which becomes
            // bottom-left. Strict comparisons keep the earliest point on ties.
            if (point.x + point.y < topLeft.x + topLeft.y) topLeft = point;
            if (point.x + point.y > bottomRight.x + bottomRight.y) bottomRight = point;
            if (point.x - point.y > topRight.x - topRight.y) topRight = point;
            if (point.y - point.x > bottomLeft.y - bottomLeft.x) bottomLeft = point;
        }
        List<Point> corners = new ArrayList<>();
        Collections.addAll(corners, topLeft, topRight, bottomRight, bottomLeft);
        return corners;
    }

    /** The four corners when they enclose a convex area, else none. */
    @Override
    public Point[] filterQuads(Point[] pointArray) {
        if (pointArray.length != 4) {
            return new Point[0];
        }
        MatOfPoint quad = new MatOfPoint(pointArray);
        // A self-crossing order, such as two corners swapped, is not convex, and collinear corners
        // have zero area; both give an empty array.
        if (!Imgproc.isContourConvex(quad) || Imgproc.contourArea(quad) <= 0) {
            return new Point[0];
        }
        return pointArray;
    }

    /** The receipt from its corners (top-left, top-right, bottom-right, bottom-left), straightened to a rectangle. */
    @Override
    public Mat fourPointTransform(Mat image, Point[] bounds) {
        // Width is the longer of the top and bottom edges and height the longer of the side edges.
        // For example, a top edge of 400 and a bottom edge of 380 give a width of 400.
        double width = Math.max(distance(bounds[0], bounds[1]), distance(bounds[3], bounds[2]));
        double height = Math.max(distance(bounds[0], bounds[3]), distance(bounds[1], bounds[2]));
        MatOfPoint2f source = new MatOfPoint2f(bounds);
        // The target corners follow the order of bounds, so bounds must be top-left, top-right,
        // bottom-right, bottom-left, or the result comes out mirrored or twisted.
        MatOfPoint2f target = new MatOfPoint2f(new Point(0, 0), new Point(width - 1, 0),
                new Point(width - 1, height - 1), new Point(0, height - 1));
        Mat transform = Imgproc.getPerspectiveTransform(source, target);
        Mat result = new Mat();
        Imgproc.warpPerspective(image, result, transform, new Size(width, height));
        transform.release();
        return result;
    }

    /** Black text on white: the grey image thresholded by Otsu's method. */
    @Override
    public Mat contrastAdjustedMat(Mat blackMat) {
        Mat grey = new Mat();
        if (blackMat.channels() == 1) {
            blackMat.copyTo(grey);
        } else {
            Imgproc.cvtColor(blackMat, grey, Imgproc.COLOR_RGBA2GRAY);
        }
        // With THRESH_OTSU the given threshold 0 is ignored: Otsu's method picks the level that
        // best splits dark from light pixels, which become 0 and 255.
        Imgproc.threshold(grey, grey, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        return grey;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
