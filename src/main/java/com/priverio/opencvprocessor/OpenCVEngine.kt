package com.priverio.opencvprocessor

import android.content.Context
import android.graphics.Bitmap
import com.priverio.imageengine.BoundingBox
import com.priverio.imageengine.engines.BoundsDetectorEngine
import com.priverio.imageengine.engines.DetectorEngine
import com.priverio.imageengine.engines.ImagePropertiesDetectorEngine
import com.priverio.opencv.CameraPreviewProcessor
import com.priverio.opencv.ProcessorFactory

/**
 * The OpenCV plug-in's engine: finds a receipt's corners in a camera frame or an image with the
 * camera preview processor. The box it gives is in the processor's image, as {row, width - column}
 * per corner, with that image's size as {height, width}.
 */
class OpenCVEngine(context: Context) : BoundsDetectorEngine, ImagePropertiesDetectorEngine, DetectorEngine {
    private val mProcessor: CameraPreviewProcessor = ProcessorFactory.getCameraPreviewProcessor()
    private var mInitialized = false

    override fun isOperational(): Boolean = true

    override fun detectBounds(bitmap: Bitmap, isRotated: Boolean): BoundingBox {
        mProcessor.init(bitmap, !isRotated)
        mInitialized = true
        return boundingBox()
    }

    override fun detectBounds(frame: ByteArray, width: Int, height: Int): BoundingBox {
        mProcessor.init(frame, width, height)
        mInitialized = true
        return boundingBox()
    }

    override fun clear() {
        if (mInitialized) {
            mProcessor.release()
            mInitialized = false
        }
    }

    private fun boundingBox(): BoundingBox {
        val size = mProcessor.originalSize
        val height = size.height / 2
        val width = size.width / 2
        val corners = mProcessor.receiptBoundingCorners.map { doubleArrayOf(it.y, width - it.x) }
        return BoundingBox(corners, doubleArrayOf(height, width))
    }
}
