/*
 * Crops bitmaps through the shared camera preview processor and joins two bitmaps by stacking them
 * vertically on one canvas. getInstance hands out one lazily built instance.
 */
package com.priverio.opencvprocessor

import android.graphics.Bitmap
import android.graphics.Canvas
import com.priverio.cropper.BitmapCropper
import com.priverio.opencv.CameraPreviewProcessor
import com.priverio.opencv.ImagePoint
import com.priverio.opencv.ProcessorFactory

class OpenCVBitmapCropper : BitmapCropper {

    private val mImageProcessor: CameraPreviewProcessor = ProcessorFactory.getCameraPreviewProcessor()


    /**
     * The first two values of each point array become an ImagePoint, and the first two imageSize
     * entries are passed on in order.
     */
    override fun cropBitmap(originalBitmap: Bitmap, imagePoints: List<DoubleArray>, imageSize: IntArray): Bitmap {
        return mImageProcessor.getCroppedBitmap(originalBitmap,
            convertToImagePoints(imagePoints),
            imageSize[0],
            imageSize[1])
    }

    override fun stitchTwoBitmaps(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val width = if (firstBitmap.width > secondBitmap.width) firstBitmap.width else secondBitmap.width
        val height = firstBitmap.height + secondBitmap.height

        // Uses the first bitmap's config, or ARGB_8888 when it has none.
        val result =
            Bitmap.createBitmap(width, height, firstBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // Each bitmap is centered horizontally: with widths 100 and 60, the second is drawn at
        // left 20, below the first.
        var left = (width - firstBitmap.width) / 2
        canvas.drawBitmap(firstBitmap, left.toFloat(), 0f, null)

        left = (width - secondBitmap.width) / 2
        canvas.drawBitmap(secondBitmap, left.toFloat(), firstBitmap.height.toFloat(), null)

        return result
    }

    companion object {
        @Synchronized
        fun getInstance(): BitmapCropper {
            if (mInstance == null) {
                mInstance =
                    OpenCVBitmapCropper()
            }
            return mInstance as BitmapCropper
        }

        private var mInstance: OpenCVBitmapCropper? = null

        /**
         * An array shorter than two values throws, and any extra values are ignored.
         */
        fun convertToImagePoints(imagePoints: List<DoubleArray>): List<ImagePoint> {
            return imagePoints.map { imagePoint ->
                ImagePoint(
                    imagePoint[0],
                    imagePoint[1]
                )
            }
        }
    }
}
