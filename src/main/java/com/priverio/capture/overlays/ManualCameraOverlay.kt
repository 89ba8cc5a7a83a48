/*
 * Implements the manual capture overlay, which inflates a layout with a capture button and sends
 * clicks on it to an OnCaptureListener. Any touch on the view becomes a tap-to-focus request for a
 * square around the view's centre, not the touched point. Both listeners must be set, by
 * constructor or setter, before the first click or touch, or the handler throws
 * NullPointerException.
 */
package com.priverio.capture.overlays

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import core.EventTracker
import core.EventType
import com.priverio.camera.enums.FocusMode
import com.priverio.capture.R
import com.priverio.capture.accessibility.CaptureFeedback
import com.priverio.capture.activities.ManualCameraInfoActivity
import com.priverio.capture.listeners.OnCaptureListener
import com.priverio.capture.listeners.OnTapToFocusListener
import com.priverio.detector.detectors.ImageDetector

/**
 * Controls what is shown to the user, and what kind of detectors are used to process the camera
 * feed.
 */
class ManualCameraOverlay : DynamicOverlay {

    private var has = false
    /**
     * Applied to the focus rectangle in calculateTapArea. It starts as an identity matrix and
     * nothing in this class changes it.
     */
    private val mMatrix = Matrix()

    /**
     * A listener which gets notified when the camera is focused on an object.
     */
    private var mTapToFocusListener: OnTapToFocusListener? = null

    /**
     * A listener which gets notified upon a photo capture request.
     */
    private var mOnCaptureListener: OnCaptureListener? = null

    override fun isPreviewWithBuffer(): Boolean {
        return true
    }

    override fun needRefocus(): Boolean {
        return true
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.overlay_name_manual)
    }

    override fun getInfoIntent(context: Context): Intent {
        return Intent(context, ManualCameraInfoActivity::class.java)
    }

    override fun getDetectors(): List<ImageDetector> {
        return emptyList()
    }

    override fun getFocusMode(): FocusMode {
        return FocusMode.AUTO
    }

    override fun setOnCaptureListener(listener: OnCaptureListener) {
        mOnCaptureListener = listener
    }

    override fun setOnTapToFocusListener(listener: OnTapToFocusListener) {
        mTapToFocusListener = listener
    }

    override fun onPreviewFrameUpdated(data: ByteArray) {
        Log.d("ggg", "")
    }

    /**
     * Each call logs the switch to manual mode and shows the manual-capture toast. Then it either
     * dims the capture button to a third of full opacity and disables it, or restores full opacity
     * and enables it.
     */
    override fun notifyReturnToOverlay(allowCaptureAgain: Boolean) {
        EventTracker.track(EventType.SWITCH_TO_MANUAL_MODE)
        CaptureFeedback.showFeedbackToast(context, CaptureFeedback.State.MANUAL_CAPTURE, true)
        if (!allowCaptureAgain) {
            val captureBtn = findViewById<ImageButton>(R.id.captureButton)
            captureBtn.alpha = 0.33f
            captureBtn.isEnabled = false
        } else {
            val captureBtn = findViewById<ImageButton>(R.id.captureButton)
            captureBtn.alpha = 1.0f
            captureBtn.isEnabled = true
        }
    }

    override fun close() {
    }

    constructor(context: Context) : this(context, null, 0)

    /**
     * Constructs a new manual overlay.
     *
     * @param context A Context object.
     * @param onCaptureListener A listener which gets notified upon photo capture.
     * @param onTapToFocusListener A listener which gets notified upon camera focus.
     */
    constructor(
        context: Context,
        onCaptureListener: OnCaptureListener,
        onTapToFocusListener: OnTapToFocusListener
    ) : this(context, null, 0) {
        // Kotlin runs the init block during the delegated constructor call, so these assignments
        // come after it. The handlers read the fields only when an event arrives, so they still
        // see these values.
        mOnCaptureListener = onCaptureListener
        mTapToFocusListener = onTapToFocusListener
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.manual_overlay_view, this)
        findViewById<ImageButton>(R.id.captureButton).setOnClickListener {
            if (mOnCaptureListener != null) {
                mOnCaptureListener!!.onCapture()
            } else {
                throw NullPointerException()
            }
        }

        // Fires for every touch event, whatever its action or position, and returns false so the
        // event is not consumed.
        setOnTouchListener { v: View?, event: MotionEvent? ->
            focusCamera()
            false
        }
    }

    /**
     * Builds a square of FOCUS_AREA_SIZE times coefficient pixels around (x, y), shifted to lie
     * inside the view. Example: a 1080x1920 view, coefficient 1 and point (540, 960) give left
     * clamp(40, 0, 80) = 40 and top clamp(460, 0, 920) = 460. That yields Rect(40, 460, 1040,
     * 1460).
     */
    private fun calculateTapArea(x: Float, y: Float, coefficient: Float): Rect {
        val areaSize = (FOCUS_AREA_SIZE * coefficient).toInt()
        val left = clamp(x.toInt() - areaSize / 2, 0, width - areaSize)
        val top = clamp(y.toInt() - areaSize / 2, 0, height - areaSize)
        val rectF = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + areaSize).toFloat(),
            (top + areaSize).toFloat()
        )
        mMatrix.mapRect(rectF)
        return Rect(
            Math.round(rectF.left),
            Math.round(rectF.top),
            Math.round(rectF.right),
            Math.round(rectF.bottom)
        )
    }

    private fun focusCamera() {
        // x and y are the view's position in its parent, so this is the view's centre in parent
        // coordinates. The width / 2 is integer division done before the addition.
        val xBase: Float = x + width / 2
        val yBase: Float = y + height / 2
        val focusRect = calculateTapArea(xBase, yBase, 1f)
        if (mTapToFocusListener != null) {
            mTapToFocusListener!!.onTapToFocus(focusRect, true, 0, null)
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Checks max first, so when max is below min the result is max. This happens for a view
     * smaller than the focus area, and the result can then be negative.
     */
    private fun clamp(x: Int, min: Int, max: Int): Int {
        if (x > max) {
            return max
        }
        return if (x < min) {
            min
        } else x
    }

    companion object {
        private const val FOCUS_AREA_SIZE = 1000
    }
}
