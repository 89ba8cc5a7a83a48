package com.priverio.graphic.graphics;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

import com.priverio.graphic.PaintUtil;

import java.util.List;

/**
 * Draws the bounding box, then a circle at each corner point. The corner at mCornerIndex gets
 * twice the radius.
 */
public class CroppingBoundingBoxGraphic extends BoundingBoxGraphic {

  /**
   * Radius in image units, scaled by the same resize as the path. 15 becomes 30 for the selected
   * corner.
   */
  private float mCircleSize = 15f;
  /**
   * These fields have the same names as the parent's private ones but are separate. The colored
   * constructor sets both sets to the same values.
   */
  private Integer mFillColor;
  private Integer mStrokeColor;
  private Integer mStrokeWidth;
  private int mCornerIndex;

  /**
   * Constructs an object to draw with default colors.
   *
   * @param points documents corner points.
   */
  public CroppingBoundingBoxGraphic(List<double[]> points, double[] imageSize) {
    super(points, imageSize, true);
    // -1 matches no index, so every corner circle gets the base radius.
    mCornerIndex = -1;
  }

  /**
   * Represents the corner of the document to move.
   *
   * @param points      documents corner points.
   */
  public CroppingBoundingBoxGraphic(List<double[]> points, double[] imageSize, int cornerIndex) {
    super(points, imageSize, true);
    mCornerIndex = cornerIndex;
  }

  /**
   * Represents the corner of the document to move, and all colors.
   *
   * @param points      documents corner points.
   * @param fillColor   the fill color of the object.
   * @param strokeColor the stroke color for the object.
   * @param strokeWidth the width of the stroke in pixels.
   */
  public CroppingBoundingBoxGraphic(List<double[]> points, double[] imageSize, int cornerIndex, int fillColor, int strokeColor, int strokeWidth) {
    super(points, imageSize, true, fillColor, strokeColor, strokeWidth);
    mCornerIndex = cornerIndex;
    setCircleCornerColors(fillColor, strokeColor, strokeWidth);
  }

  /* Colors */
  private void setCircleCornerColors(final int fillColor, final int borderColor, final int thickness) {
    this.mFillColor = fillColor;
    this.mStrokeColor = borderColor;
    this.mStrokeWidth = thickness;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    // The parent's draw returning early does not stop this method, so the empty check is repeated
    // here.
    if (mImagePoints.isEmpty()) {
      return;
    }
    Path path = new Path();
    for (int i = 0; i < mImagePoints.size(); i++) {
      if (i == mCornerIndex) {
        // Uses the same mirroring and y translation as the box path, so the circles sit on its
        // corners.
        path.addCircle((float) (mImageSize[1] - mImagePoints.get(i)[1]), translateY((float) mImagePoints.get(i)[0]), mCircleSize * 2, Path.Direction.CW);
      } else {
        path.addCircle((float) (mImageSize[1] - mImagePoints.get(i)[1]), translateY((float) mImagePoints.get(i)[0]), mCircleSize, Path.Direction.CW);
      }
    }
    PathShape shape = new PathShape(path, (float) mImageSize[1], (float) mImageSize[0]);

    shape.resize((int) getExpectedWidth(), (int) getExpectedHeight());
    if (mFillColor != null) {
      shape.draw(canvas, PaintUtil.Companion.getRectPaint(mFillColor));
    } else {
      shape.draw(canvas, PaintUtil.Companion.getRectPaint());
    }
    if (mStrokeColor != null && mStrokeWidth != null) {
      shape.draw(canvas, PaintUtil.Companion.getBoundingPaint(mStrokeColor, mStrokeWidth));
    } else {
      shape.draw(canvas, PaintUtil.Companion.getBoundingPaint());
    }
  }
}
