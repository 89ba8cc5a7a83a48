/*
 * Extends SubsamplingScaleImageView so the last bitmap handed to it can be read back. An image can
 * come from a bitmap alone, from a path alone, or from a path with a bitmap used as the preview.
 * Null or empty inputs are ignored.
 */
package com.priverio.capture.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class CroppingSubsamplingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubsamplingScaleImageView(context, attrs) {

    /**
     * This is lateinit, so getBitmap throws until setImageBitmap or setImagePathAndBitmap has
     * stored a bitmap, and setImagePath never sets it.
     */
    private lateinit var mBitmap: Bitmap

    fun getBitmap(): Bitmap = mBitmap

    fun setImageBitmap(bm: Bitmap?) {
        bm?.let {
            mBitmap = it
            setImage(ImageSource.bitmap(it))
        }
    }

    fun setImagePath(path: String?) {
        path?.let {
            if (path.isNotEmpty()) {
                setImage(ImageSource.uri(path))
            }
        }
    }

    fun setImagePathAndBitmap(path: String?, bm: Bitmap?) {
        path?.let {
            if (path.isNotEmpty()) {
                bm?.let {
                    mBitmap = it
                    // The preview overload needs the full image size, which is taken here from the
                    // bitmap, so the bitmap shows while tiles are decoded from the path.
                    val source = ImageSource.uri(path).dimensions(it.width, it.height)
                    setImage(source, ImageSource.bitmap(it))
                }
            }
        }
    }
}
