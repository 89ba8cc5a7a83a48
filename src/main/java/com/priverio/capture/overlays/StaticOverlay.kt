package com.priverio.capture.overlays

import android.content.Context
import android.util.AttributeSet

/**
 * An overlay without a dynamic layer between the camera preview and its views.
 */
abstract class StaticOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : BaseOverlay(context, attrs, defStyleAttr) {

  /**
   * Whether this overlay stops the camera preview.
   */
  abstract fun isStoppingCameraPreview(): Boolean

}
