/*
 * Feeds each preview frame to the bounds detectors and draws whatever graphic they report on the
 * HUD. It counts valid graphics in an unbroken run. When the run reaches the configured count and
 * has lasted the configured time, onCapture is called once, and detection stops until
 * notifyReturnToOverlay allows it again. An invalid graphic, or an accelerometer report that the
 * device is not steady, restarts the run. close releases the sensor listener.
 */
package com.priverio.capture.overlays

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.WindowManager
import app.core.InjectionScope
import com.priverio.camera.enums.FocusMode
import com.priverio.capture.R
import com.priverio.capture.activities.AutomaticCameraInfoActivity
import com.priverio.capture.config.AutoCaptureConfig
import com.priverio.capture.config.`DefaultAutoCaptureConfig$$Factory`
import com.priverio.capture.detectors.NotSteadyDetector
import com.priverio.capture.listeners.OnCaptureListener
import com.priverio.capture.listeners.OnNotSteadyListener
import com.priverio.capture.listeners.OnTapToFocusListener
import com.priverio.detector.detectors.ImageDetector
import com.priverio.detector.listeners.OnGraphicDetectedListener
import com.priverio.graphic.engine.GraphicEngine
import com.priverio.imageeffects.provider.effects.BoundsDetectorsProvider

/**
 * Finds the receipt's edges in each preview frame and draws them; once they have been found in
 * enough frames in a row, over long enough, with the device held steady, asks for the photo.
 */
class AutomaticCameraOverlay(context: Context, private var mOnCaptureListener: OnCaptureListener) :
    DynamicOverlay(context), OnGraphicDetectedListener, OnNotSteadyListener {
    private val mDetectors: List<ImageDetector> = BoundsDetectorsProvider.getBoundsDetectors(context)
    /**
     * mConfig and mNotSteadyDetector both come through this scope, which binds AutoCaptureConfig
     * to the default factory.
     */
    private val mScope = InjectionScope().bind(AutoCaptureConfig::class.java, `DefaultAutoCaptureConfig$$Factory`())
    private val mConfig: AutoCaptureConfig = mScope.getInstance(AutoCaptureConfig::class.java)
    private val mNotSteadyDetector = mScope.inject(
        NotSteadyDetector((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay)
    )
    private val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val mHud: GraphicEngine
    private var mPreviewWidth = 0
    private var mPreviewHeight = 0
    /**
     * Length of the current run of valid graphics; mFirstHitTime is the uptime in milliseconds of
     * that run's first graphic.
     */
    private var mHits = 0
    private var mFirstHitTime = 0L
    /**
     * Cleared when a capture is requested, so later frames are not detected and onCapture is not
     * repeated for the same receipt.
     */
    private var mCaptureAllowed = true

    init {
        inflate(context, R.layout.automatic_overlay_view, this)
        mHud = findViewById(R.id.hud_automatic)
        mDetectors.forEach { it.setGraphicDetectedCallback(this) }
        mNotSteadyDetector.setOnNotSteadyListener(this)
        // Without an accelerometer nothing is registered and onNotSteady never fires, so only
        // invalid graphics then break a run.
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            mSensorManager.registerListener(mNotSteadyDetector, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /** Size of the preview frames that onPreviewFrameUpdated gets. */
    fun setPreviewSize(width: Int, height: Int) {
        mPreviewWidth = width
        mPreviewHeight = height
    }

    override fun isPreviewWithBuffer(): Boolean = true

    override fun needRefocus(): Boolean = false

    override fun getTitle(context: Context): String = context.getString(R.string.overlay_name_automatic)

    override fun getInfoIntent(context: Context): Intent = Intent(context, AutomaticCameraInfoActivity::class.java)

    override fun getDetectors(): List<ImageDetector> = mDetectors

    override fun getFocusMode(): FocusMode = FocusMode.CONTINUOUS_PICTURE

    override fun setOnCaptureListener(listener: OnCaptureListener) {
        mOnCaptureListener = listener
    }

    override fun setOnTapToFocusListener(listener: OnTapToFocusListener) {
    }

    override fun onPreviewFrameUpdated(data: ByteArray) {
        // Frames are dropped until setPreviewSize gives a positive width, and for as long as
        // capture is blocked.
        if (mCaptureAllowed && mPreviewWidth > 0) {
            mDetectors.forEach { it.detect(data, mPreviewWidth, mPreviewHeight) }
        }
    }

    override fun onGraphicDetected(graphic: GraphicEngine.Graphic) {
        mHud.replaceGraphic(graphic)
        if (!graphic.isValid) {
            mHits = 0
            return
        }
        // The post-increment tests the count before this hit, so only the run's first valid
        // graphic stamps the start time.
        if (mHits++ == 0) {
            mFirstHitTime = SystemClock.uptimeMillis()
        }
        // Both limits must hold. For example, with a count of 3 and 500 ms, hits at 0, 100 and 200
        // ms reach the count too early, and the run fires at the first hit at or after 500 ms.
        if (mHits >= mConfig.confidenceThreshold && SystemClock.uptimeMillis() - mFirstHitTime >= mConfig.minimumTimeThreshold) {
            mHits = 0
            mCaptureAllowed = false
            mOnCaptureListener.onCapture()
        }
    }

    override fun onNotSteady() {
        mHits = 0
    }

    override fun notifyReturnToOverlay(allowCaptureAgain: Boolean) {
        mHits = 0
        mCaptureAllowed = allowCaptureAgain
    }

    override fun close() {
        mSensorManager.unregisterListener(mNotSteadyDetector)
        mNotSteadyDetector.clearListener()
    }
}
