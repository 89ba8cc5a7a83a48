/*
 * Builds a new, ordered list of camera overlays from the context and the shared listeners. The
 * automatic overlay comes first, and only when at least one bounds detector exists for the
 * context. The manual overlay is always last. With no bounds detectors, the list holds just the
 * manual overlay.
 */
package com.priverio.capture.overlays

import android.content.Context
import com.priverio.capture.listeners.OnCaptureListener
import com.priverio.capture.listeners.OnTapToFocusListener
import com.priverio.imageeffects.provider.effects.BoundsDetectorsProvider

class OverlayFactory {
  companion object {
    fun getCameraOverlays(
      appContext: Context, onCaptureListener: OnCaptureListener,
      onTapToFocusListener: OnTapToFocusListener
    ): List<DynamicOverlay> {
      val overlays: MutableList<DynamicOverlay> = ArrayList()

      // if we have at least one bounds detector, add the automatic overlay.
      if (!BoundsDetectorsProvider.getBoundsDetectors(appContext).isEmpty()) {
        overlays.add(
            AutomaticCameraOverlay(appContext,onCaptureListener)
        )
      }

      // always add the manual overlay.
      overlays.add(
          ManualCameraOverlay(
              appContext, onCaptureListener, onTapToFocusListener
          )
      )
      return overlays
    }
  }
}
