/*
 * Supplies an OpenCV-backed engine to the BoundsDetector base and builds debug lines from version
 * strings held in the app's manifest meta-data. The constructor creates the engine and reads both
 * versions once; getEngine returns that same instance on each call, and createDebugString combines
 * the stored versions with frame timing and preview size.
 */
package com.priverio.opencvprocessor

import android.content.Context
import android.content.pm.PackageManager
import com.priverio.detector.detectors.BoundsDetector
import com.priverio.imageengine.engines.BoundsDetectorEngine

class OpenCVBoundsDetector(context: Context) : BoundsDetector(context) {

    private var mOpenCvEngine: BoundsDetectorEngine
    private var mProcessorVersion: String? = null
    private var mOpenCVVersion: String? = null

    init {

        mOpenCvEngine = OpenCVEngine(context)

        try {
            val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            mProcessorVersion = meta.getString(PROCESSOR_META_DATA_KEY)
            mOpenCVVersion = meta.getString(OPENCV_META_DATA_KEY)
        } catch (ignore: PackageManager.NameNotFoundException) {

        }

    }

    public override fun getEngine(): BoundsDetectorEngine {
        return mOpenCvEngine
    }

    /**
     * frameRate is read as milliseconds per frame, so 40 gives "PROCESSING (FPS) 25.0", and 0
     * gives Infinity because the division is done in Double.
     */
    public override fun createDebugString(frameRate: Long, width: Int, height: Int): Array<String> {
        return arrayOf("PROCESSOR " + mProcessorVersion!!,
                "OPENCV " + mOpenCVVersion!!,
                "PROCESSING (FPS) " + 1000.0 / frameRate,
                "PREVIEW DIMEN $width, $height")
    }

    companion object {

        private const val OPENCV_META_DATA_KEY = "org.opencv.version"
        private const val PROCESSOR_META_DATA_KEY = "com.priverio.opencvprocessor.version"
    }

}
