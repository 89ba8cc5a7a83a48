package com.priverio.graphic.graphics;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;

import androidx.annotation.NonNull;

import com.priverio.graphic.PaintUtil;
import com.priverio.graphic.engine.GraphicEngine;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Graph object that draws a bounding box of 4 corner points of an image.
 *
 * @see GraphicEngine
 * @see GraphicEngine.Graphic
 *
 */
public class BoundingBoxGraphic extends GraphicEngine.Graphic {

    /**
     * Each point is read as [y, x] in image pixels. Index 1 is mirrored horizontally and index 0
     * is used as y.
     */
    protected List<double[]> mImagePoints = new ArrayList<>();
    /**
     * Read as [height, width]. Index 1 sets the path's horizontal extent and index 0 the vertical.
     */
    protected double[] mImageSize;
    /**
     * Null colors mean the PaintUtil defaults are used.
     */
    private Integer mFillColor;
    private Integer mStrokeColor;
    private Integer mStrokeWidth;

    private Shape mShape;

    /**
     * Constructs an empty object and will not be drawn.
     */
    public BoundingBoxGraphic() {
        // The placeholder keeps an empty point list, so draw stops after the debug text.
        mIsValid = false;
    }

    /**
     * Constructs an object to draw with default colors.
     *
     * @param points     the documents corner points.
     * @param shouldDraw of this should draw to the preview.
     */
    public BoundingBoxGraphic(final List<double[]> points, final double[] imageSize,
                              boolean shouldDraw) {
        this.mImagePoints = points;
        this.mImageSize = imageSize;
        this.mShouldDraw = shouldDraw;
        this.mIsValid = true;
    }

    /**
     * Constructs an object to draw with specified colors.
     *
     * @param points      the documents corner points.
     * @param shouldDraw  of this should draw to the preview.
     * @param fillColor   the fill color of the object.
     * @param strokeColor the stroke color for the object.
     * @param strokeWidth the width of the stroke in pixels.
     */
    public BoundingBoxGraphic(final List<double[]> points, final double[] imageSize,
                              boolean shouldDraw, final int fillColor, final int strokeColor,
                              final int strokeWidth) {
        this.mImagePoints = points;
        this.mImageSize = imageSize;
        this.mShouldDraw = shouldDraw;
        this.mIsValid = true;
        setBoundingBoxColors(fillColor, strokeColor, strokeWidth);
    }


    /**
     * Sets this objects colors for the bounding box, fill and border.
     *
     * @param fillColor   color of the rect fill.
     * @param borderColor color of the rect Stroke.
     * @param thickness   of the border.
     */
    private void setBoundingBoxColors(final int fillColor, final int borderColor,
                                      final int thickness) {
        this.mFillColor = fillColor;
        this.mStrokeColor = borderColor;
        this.mStrokeWidth = thickness;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Null or empty draws only the debug text. A non-empty list must hold at least four
        // points, because createPathShape reads indexes 0 to 3.
        if (mImagePoints == null || mImagePoints.isEmpty()) {
            return;
        }

        mShape = createPathShape();
        final int expectedWidth = (int) getExpectedWidth();
        final int expectedHeight = (int) getExpectedHeight();

        // Scales the path from image size to the drawn area. For example, an image 2000 wide into
        // an area 1000 wide halves every x.
        mShape.resize(expectedWidth, expectedHeight);
        // Fill is drawn first and the border second, so the stroke stays visible on top of the
        // fill.
        if (mFillColor != null) {
            mShape.draw(canvas, PaintUtil.Companion.getRectPaint(mFillColor));
        } else {
            mShape.draw(canvas, PaintUtil.Companion.getRectPaint());
        }

        if (mStrokeWidth != null && mStrokeColor != null) {
            mShape.draw(canvas, PaintUtil.Companion.getBoundingPaint(mStrokeColor, mStrokeWidth));
        } else {
            mShape.draw(canvas, PaintUtil.Companion.getBoundingPaint());
        }
    }

    @NonNull
    public List<double[]> getImagePoints() {
        return mImagePoints;
    }

    @NonNull
    public double[] getImageSize() {
        return mImageSize;
    }

    private PathShape createPathShape() {

        Path path = new Path();
        // Padding added by translateY is in image units here, so the resize below scales it too.
        float targetWidth = (float) mImageSize[1];
        float targetHeight = (float) mImageSize[0];

        // x is mirrored as width - x. For example, width 1000 and x 100 give 900. The four points
        // are joined in list order and closed back to the first.
        path.moveTo(targetWidth - (float) mImagePoints.get(0)[1],
                translateY((float) mImagePoints.get(0)[0]));
        path.lineTo(targetWidth - (float) mImagePoints.get(1)[1],
                translateY((float) mImagePoints.get(1)[0]));
        path.lineTo(targetWidth - (float) mImagePoints.get(2)[1],
                translateY((float) mImagePoints.get(2)[0]));
        path.lineTo(targetWidth - (float) mImagePoints.get(3)[1],
                translateY((float) mImagePoints.get(3)[0]));
        path.close();

        return new PathShape(path, targetWidth, targetHeight);
    }
}
