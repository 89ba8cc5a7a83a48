package com.priverio.capture.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import com.priverio.cropper.BitmapCropper
import com.priverio.graphic.CroppingImageCallback
import com.priverio.graphic.engine.CroppingGraphicEngine
import com.priverio.graphic.graphics.BoundingBoxGraphic

/** Shows a captured image; in the crop screen with a box whose corners the user drags. */
class PreviewImageHolder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CroppingImageCallback {
    private val mImageView = CroppingSubsamplingImageView(context)
    private val mCroppingEngine = CroppingGraphicEngine(context)

    init {
        addView(mImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mCroppingEngine, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPreviewPathAndBitmap(path: String, bitmap: Bitmap) {
        mImageView.setImagePathAndBitmap(path, bitmap)
    }

    /** Shows the image with the crop box: the one detected, or else the default inset box. */
    fun setBitmapForCropping(bitmap: Bitmap, detected: BoundingBoxGraphic) {
        mImageView.setImageBitmap(bitmap)
        mCroppingEngine.setImageSize(bitmap.width, bitmap.height)
        val scale = Math.min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        mCroppingEngine.imageReady(this, bitmap, scale, doubleArrayOf(width.toDouble(), height.toDouble()))
        mCroppingEngine.setBoundingBox(detected)
    }

    /** Crops the image shown to the box's corners. */
    fun cropBitmap(cropper: BitmapCropper): Bitmap {
        val bitmap = mImageView.getBitmap()
        mCroppingEngine.doneCropping()
        return cropper.cropBitmap(bitmap, mCroppingEngine.getImagePoints(), intArrayOf(bitmap.height, bitmap.width))
    }

    override fun onActiveCropping() {
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onDisableCropping() {
        parent?.requestDisallowInterceptTouchEvent(false)
    }
}
