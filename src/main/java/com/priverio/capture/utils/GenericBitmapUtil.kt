/*
 * Holds bitmap transforms plus two readers of gallery images through the content resolver. Each
 * transform returns a new ARGB_8888 bitmap, except a zero rotation, which returns its input.
 */
package com.priverio.capture.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.support.media.ExifInterface

/** Bitmap helpers of the capture screen: grey copies, round thumbnails, gallery images the right way up. */
object GenericBitmapUtil {
    fun createGreyScaleBitmap(bitmap: Bitmap): Bitmap {
        val grey = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        // A colour matrix with saturation 0 keeps each pixel's brightness and removes its colour.
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(grey).drawBitmap(bitmap, 0f, 0f, paint)
        return grey
    }

    fun createCircularBitmap(bitmap: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint().apply { isAntiAlias = true }
        // The diameter is the shorter side: a 200x100 bitmap gets a circle of radius 50 centred at
        // (100, 50). SRC_IN then keeps the bitmap's pixels only where that circle was drawn and
        // leaves the rest transparent.
        canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, Math.min(bitmap.width, bitmap.height) / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /** Degrees the gallery image is turned by, from its EXIF orientation. */
    fun getGalleryImageOrientation(context: Context, uri: Uri): Int {
        val stream = context.contentResolver.openInputStream(uri) ?: return 0
        return stream.use {
            // A missing stream, a missing tag, or a mirrored or transposed orientation all give 0.
            when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
    }

    fun createRotatedImage(bitmap: Bitmap, degrees: Int): Bitmap {
        // Returns the same instance, not a copy, when no turn is needed.
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Decodes the image at the largest power-of-two reduction that stays at least the desired size. */
    fun decodeSampledBitmapFromUri(context: Context, uri: Uri, desiredWidth: Int, desiredHeight: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        var sampleSize = 1
        // For example, a 4000x3000 image asked for 1000x700: halving to 2000x1500 and to 1000x750
        // still fits, but 500x375 does not, so sampleSize is 4 and the result is 1000x750.
        while (options.outWidth / (sampleSize * 2) >= desiredWidth && options.outHeight / (sampleSize * 2) >= desiredHeight) {
            sampleSize *= 2
        }
        val decode = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // A second stream is opened because the bounds pass already read the first one.
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decode) }
    }
}
