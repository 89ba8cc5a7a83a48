/*
 * Provides a camera overlay that has no image detectors of its own and draws graphics passed to
 * onGraphicDetected on a graphic overlay inflated from its layout. The init block inflates the
 * layout and finds that overlay view, and every later onGraphicDetected call relies on it. The
 * other overrides return fixed settings: continuous video focus, buffered preview and no refocus.
 */
package com.priverio.capture.overlays

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.priverio.camera.enums.FocusMode
import com.priverio.capture.R
import com.priverio.capture.listeners.OnCaptureListener
import com.priverio.capture.listeners.OnTapToFocusListener
import com.priverio.detector.detectors.ImageDetector
import com.priverio.detector.listeners.OnGraphicDetectedListener
import com.priverio.graphic.engine.GraphicEngine
import com.priverio.graphic.engine.GraphicOverlay

/** Camera overlay without detectors of its own that draws detected graphics on its graphic overlay. */
class NativeCameraOverlay @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DynamicOverlay(context, attrs, defStyleAttr), OnGraphicDetectedListener {
  /**
   * Set once in init and only read afterwards; onGraphicDetected needs it to be non-null.
   */
  private var mGraphicsOverlay: GraphicOverlay? = null

  init {
    View.inflate(context, R.layout.native_overlay_view, this as ViewGroup)
    mGraphicsOverlay = findViewById(R.id.hud_native)
  }

  override fun getTitle(context: Context): String {
    return "NATIVE"
  }

  override fun getDetectors(): List<ImageDetector> {
    // With no detectors, graphics reach this overlay only through onGraphicDetected.
    return emptyList()
  }

  override fun notifyReturnToOverlay(allowCaptureAgain: Boolean) {}
  override fun onGraphicDetected(graphic: GraphicEngine.Graphic) {
    // Hands each graphic straight to the overlay view with no filtering or copying here.
    mGraphicsOverlay!!.replaceGraphic(graphic)
  }

  override fun onPreviewFrameUpdated(data: ByteArray) {}
  override fun setOnTapToFocusListener(listener: OnTapToFocusListener) {
    TODO("not implemented")
  }

  override fun getInfoIntent(context: Context): Intent {
    TODO("not implemented")
  }

  override fun setOnCaptureListener(listener: OnCaptureListener) {}
  override fun getFocusMode(): FocusMode {
    return FocusMode.CONTINUOUS_VIDEO
  }

  override fun isPreviewWithBuffer(): Boolean {
    return true
  }

  override fun needRefocus(): Boolean {
    return false
  }

  public override fun close() {}
}
