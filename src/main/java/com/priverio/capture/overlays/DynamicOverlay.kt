/*
 * Declares the contract for an abstract overlay view. Subclasses report preview, refocus and
 * focus-mode settings, a title, an info-screen Intent and a list of image detectors. They also
 * accept capture and tap-to-focus listeners, receive raw preview frames and react to being
 * returned to. The shorter constructors pass null attributes and a zero style on to BaseOverlay.
 */
package com.priverio.capture.overlays

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.priverio.camera.enums.FocusMode
import com.priverio.capture.listeners.OnCaptureListener
import com.priverio.capture.listeners.OnTapToFocusListener
import com.priverio.detector.detectors.ImageDetector

abstract class DynamicOverlay : BaseOverlay {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun isPreviewWithBuffer(): Boolean

    abstract fun needRefocus(): Boolean

    abstract fun getTitle(context: Context): String

    abstract fun getInfoIntent(context: Context): Intent

    abstract fun getDetectors(): List<ImageDetector>

    abstract fun getFocusMode(): FocusMode

    abstract fun setOnCaptureListener(listener: OnCaptureListener)

    abstract fun setOnTapToFocusListener(listener: OnTapToFocusListener)

    abstract fun onPreviewFrameUpdated(data: ByteArray)

    abstract fun notifyReturnToOverlay(allowCaptureAgain: Boolean)

    abstract fun close()
}
