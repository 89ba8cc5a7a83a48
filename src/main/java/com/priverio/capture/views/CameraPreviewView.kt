/*
 * setFrame keeps the array passed in, not a copy, so getBitmap converts whatever that array holds
 * at the moment it is called. Before any frame arrives, getBitmap returns a blank bitmap of the
 * view's own size.
 */
package com.priverio.capture.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.TextureView

/**
 * The camera preview. Its bitmap is the last preview frame the camera handed over (NV21), turned
 * into colour pixels, so that a capture reads the frame the camera saw.
 */
class CameraPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    private var mFrame: ByteArray? = null
    private var mFrameWidth = 0
    private var mFrameHeight = 0

    fun setFrame(frame: ByteArray, width: Int, height: Int) {
        mFrame = frame
        mFrameWidth = width
        mFrameHeight = height
    }

    override fun getBitmap(): Bitmap {
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which a view has before layout.
        val frame = mFrame ?: return Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888)
        val pixels = IntArray(mFrameWidth * mFrameHeight)
        val chroma = mFrameWidth * mFrameHeight
        for (row in 0 until mFrameHeight) {
            for (column in 0 until mFrameWidth) {
                val y = (frame[row * mFrameWidth + column].toInt() and 0xff) - 16
                // NV21 stores a full luma plane, then one interleaved V,U pair for each 2x2 block.
                // In a 4x2 frame the chroma starts at 8, and pixel (row 1, column 3) reads V at 8
                // + 0*4 + 1*2 = 10 and U at 11.
                val index = chroma + (row / 2) * mFrameWidth + (column / 2) * 2
                val v = (frame[index].toInt() and 0xff) - 128
                val u = (frame[index + 1].toInt() and 0xff) - 128
                // Standard YUV to RGB with a luma offset of 16 and chroma centred on 128; clamp
                // keeps each channel within 0..255.
                val red = clamp(1.164 * y + 1.596 * v)
                val green = clamp(1.164 * y - 0.813 * v - 0.391 * u)
                val blue = clamp(1.164 * y + 2.018 * u)
                pixels[row * mFrameWidth + column] = (0xff shl 24) or (red shl 16) or (green shl 8) or blue
            }
        }
        return Bitmap.createBitmap(pixels, mFrameWidth, mFrameHeight, Bitmap.Config.ARGB_8888)
    }

    private fun clamp(value: Double): Int = Math.max(0, Math.min(255, value.toInt()))
}
