/*
 * Crops and stitches bitmaps with plain Canvas drawing. cropBitmap fills a four-point polygon,
 * then composites the source so only pixels inside it remain; stitchTwoBitmaps stacks two bitmaps
 * vertically, each centered. A synchronized lazy getInstance shares one cropper.
 */
package com.priverio.cropper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Bitmap cropper without Open CV
 */
class BasicBitmapCropper : BitmapCropper {
    override fun cropBitmap(originalBitmap: Bitmap, imagePoints: List<DoubleArray>, imageSize: IntArray): Bitmap {
        val result = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // imageSize holds height at index 0 and width at index 1; these scales map that space onto
        // the bitmap, e.g. bitmap width 2000 over 1000 gives 2.0.
        val resizeScaleX = originalBitmap.width / imageSize[1].toDouble()
        val resizeScaleY = originalBitmap.height / imageSize[0].toDouble()

        val path = Path()
        // Each point stores its row at [0] and its column from the right edge at [1], so x is
        // mirrored: width 1000, scale 2, [1]=100 gives x 1800.
        path.moveTo((resizeScaleX * (imageSize[1] - imagePoints[0][1])).toFloat()
                , (resizeScaleY * imagePoints[0][0]).toFloat())
        path.lineTo((resizeScaleX * (imageSize[1] - imagePoints[1][1])).toFloat()
                , (resizeScaleY * imagePoints[1][0]).toFloat())
        path.lineTo((resizeScaleX * (imageSize[1] - imagePoints[2][1])).toFloat()
                , (resizeScaleY * imagePoints[2][0]).toFloat())
        path.lineTo((resizeScaleX * (imageSize[1] - imagePoints[3][1])).toFloat()
                , (resizeScaleY * imagePoints[3][0]).toFloat())

        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawPath(path, paint)

        // SRC_IN keeps source pixels only where the filled path left alpha, leaving everything
        // outside the polygon transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
        return result
    }

    override fun stitchTwoBitmaps(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val width = if (firstBitmap.width > secondBitmap.width) {
            firstBitmap.width
        } else {
            secondBitmap.width
        }
        val height = firstBitmap.height + secondBitmap.height

        @Suppress("BooleanLiteralArgument")
        val stitchedBitmap = Bitmap.createBitmap(width, height
                , firstBitmap.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(stitchedBitmap)
        // Offsets center the narrower bitmap; the second is drawn directly below the first, at its
        // height.
        canvas.drawBitmap(firstBitmap, ((width - firstBitmap.width) / 2).toFloat(), 0f, null)
        canvas.drawBitmap(secondBitmap, ((width - secondBitmap.width) / 2).toFloat()
                , firstBitmap.height.toFloat(), null)
        return stitchedBitmap
    }

    companion object {
        private var mInstance: BasicBitmapCropper? = null

        @Synchronized
        fun getInstance(): BitmapCropper {
            if (mInstance == null) {
                mInstance = BasicBitmapCropper()
            }
            return mInstance as BitmapCropper
        }
    }
}
