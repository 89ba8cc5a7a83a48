package com.priverio.graphic.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.priverio.graphic.PaintUtil;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * GraphicsView used for drawing visual elements over the preview.  Add / remove / update Graphic
 * related objects to this view to update what is being displayed on the preview.
 *
 */
public class GraphicEngine extends View implements GraphicOverlay {
  /**
   * Guards mGraphics. onDraw iterates the set under this lock, so adds and removes from other
   * threads cannot change the HashSet while it is being walked.
   */
  private final Object mLock = new Object(); // synchronize access to updating graphics
  protected int mPreviewWidth = 0;
  protected int mPreviewHeight = 0;
  /**
   * Padding applies to each side, so the drawn area loses twice this value. For example, a 1080
   * wide view with padding 40 gives an expected width of 1000. A negative value grows the area.
   */
  private int mPreviewPaddingWidth = 0; // used to extend bounding box size
  private int mPreviewPaddingHeight = 0;
  /**
   * A set, so adding the same graphic twice keeps one copy. The order graphics are drawn in is not
   * defined.
   */
  private Set<Graphic> mGraphics = new HashSet<>();

  public GraphicEngine(Context context) {
    super(context);
  }

  public GraphicEngine(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public GraphicEngine(Context context, AttributeSet attributeSet, int styleId) {
    super(context, attributeSet, styleId);
  }

  /**
   * Add Graphic Items here to be Drawn.
   * Override {@link com.priverio.graphic.engine.GraphicEngine.Graphic} for more flexibility.
   */
  public static abstract class Graphic {
    private GraphicEngine mGraphicsEngine;

    private String[] mDebugStrings = new String[0];
    protected boolean mIsValid = true;
    protected boolean mShouldDraw = true;

    public Graphic() {
    }

    /**
     * Overridable. Override to draw this object.
     */
    public void draw(Canvas canvas) {
      drawDebugString(canvas);
    }

    public void setDebugString(String[] strings) {
      mDebugStrings = strings;
    }

    private void drawDebugString(Canvas canvas) {
      for (int i = 0; i < mDebugStrings.length; i++) {
        canvas.drawText(mDebugStrings[i], 0, 200 + i * 50, PaintUtil.Companion.getDebugPaint());
      }
    }

    /**
     * Set only when the engine accepts the graphic. The size and translate helpers read the
     * engine, so a graphic must be added through drawGraphic or replaceGraphic before it is drawn.
     */
    private void setGraphicsEngine(GraphicEngine engine) {
      this.mGraphicsEngine = engine;
    }

    /** Abstract way to get the Width of the drawn area. */
    protected float getExpectedWidth() {
      // Worked example: a preview of 1080 with padding 40 gives 1080 - 80 = 1000.
      return mGraphicsEngine.mPreviewWidth - mGraphicsEngine.mPreviewPaddingWidth * 2;
    }

    /** Abstract way to get the Height of the drawn area. */
    protected float getExpectedHeight() {
      return mGraphicsEngine.mPreviewHeight - mGraphicsEngine.mPreviewPaddingHeight * 2;
    }

    /** Abstract drawing X coordinate calculator. */
    protected float translateX(float x) {
      return x + mGraphicsEngine.mPreviewPaddingWidth;
    }

    /** Abstract drawing Y coordinate calculator. */
    protected float translateY(float y) {
      return y + mGraphicsEngine.mPreviewPaddingHeight;
    }

    /** False if this object is a placeholder and should not be drawn. */
    public boolean isValid() {
      return mIsValid;
    }

    /** True if this graphic should be added to the overlay. */
    private boolean shouldDraw() {
      return mShouldDraw;
    }
  }

  /**
   * Removes all graphics from the overlay.
   */
  @Override
  public void clearOverlay() {
    synchronized (mLock) {
      mGraphics.clear();
    }
    // postInvalidate may be called from any thread. It is issued after the lock is released, so
    // the redraw never waits on this call's lock.
    postInvalidate();
  }

  /**
   * Replaces all graphics on the overlay with the given graphic.
   */
  @Override
  public void replaceGraphic(@NonNull Graphic graphic) {
    // A graphic whose shouldDraw is false is ignored. The current graphics are then neither
    // cleared nor replaced.
    if (graphic.shouldDraw()) {
      graphic.setGraphicsEngine(this);
      synchronized (mLock) {
        mGraphics.clear();
        mGraphics.add(graphic);
      }
      postInvalidate();
    }
  }

  /**
   * Adds a graphic to the overlay.
   */
  @Override
  public void drawGraphic(Graphic graphic) {
    if (graphic.shouldDraw()) {
      graphic.setGraphicsEngine(this);
      synchronized (mLock) {
        mGraphics.add(graphic);
      }
      postInvalidate();
    }
  }

  /**
   * Removes a graphic from the overlay.
   */
  @Override
  public void removeGraphic(Graphic graphic) {
    synchronized (mLock) {
      mGraphics.remove(graphic);
    }
    postInvalidate();
  }

  /**
   * Sets a padding applied on each side of the preview area.
   * A negative value makes the drawn area bigger than the viewing area.
   * @param width padding on the left and right.
   * @param height padding on the top and bottom.
   */
  @Override
  public void setPreviewPadding(int width, int height) {
    // No invalidate here. The new padding shows on the next redraw.
    mPreviewPaddingWidth = width;
    mPreviewPaddingHeight = height;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Sizes are refreshed on every draw, so the graphics' helpers always use the current view
    // size.
    mPreviewWidth = this.getWidth();
    mPreviewHeight = this.getHeight();
    synchronized (mLock) {  // Lock the Graphic objects while they are being drawn.
      for (Graphic graphic : mGraphics) {
        graphic.draw(canvas);
      }
    }
  }

  /**
   * Touch events are not handled by this view.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    // Returning false lets touches fall through to whatever lies beneath the overlay.
    return false;
  }
}
