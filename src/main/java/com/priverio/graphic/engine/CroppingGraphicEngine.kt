/*
 * Shows a four-corner cropping box over a loaded image and lets the user drag its corners by
 * touch. imageReady must come first: it stores the callback, the holder size and the centering
 * padding, and marks the image as loaded, without which every touch is ignored. A box then comes
 * from setBoundingBox or a default inset box. Each change rebuilds a graphic that replaces the
 * previous one on the overlay. doneCropping stores the sorted points for getImagePoints and clears
 * everything.
 */
package com.priverio.graphic.engine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import com.priverio.graphic.BoundingBoxTheme
import com.priverio.graphic.BoundingBoxUtil
import com.priverio.graphic.CroppingImageCallback
import com.priverio.graphic.graphics.BoundingBoxGraphic
import com.priverio.graphic.graphics.CroppingBoundingBoxGraphic

open class CroppingGraphicEngine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GraphicEngine(context, attrs, defStyleAttr) {

    /**
     * The corner being dragged. Like every image point, it holds the vertical coordinate at index
     * 0 and the horizontal one at index 1.
     */
    private var mCorner: DoubleArray = DoubleArray(2)
    private var mImageSize: DoubleArray = DoubleArray(2)
    /**
     * Index 0 pairs with the horizontal axis and index 1 with the vertical, the reverse of
     * mImageSize.
     */
    private var mImageHolderSize: DoubleArray = DoubleArray(2)
    private var mImagePoints: ArrayList<DoubleArray> = ArrayList()
    private var mFinalImagePoints: ArrayList<DoubleArray> = ArrayList()
    private lateinit var mCallback: CroppingImageCallback
    private var mIsImageLoaded = false
    private var mIsBoxDisplayed = false
    private var mPreviousBoundingBox: Graphic? = null

    private var mInitialTouchX = 0.0
    private var mInitialTouchY = 0.0
    /**
     * Position of mCorner in mImagePoints, or -1 when no corner is being dragged.
     */
    private var mCurrentCornerIndex = -1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || !mIsImageLoaded || !mIsBoxDisplayed) return false

        val action = event.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mCallback.onActiveCropping()

                if (mImagePoints.isEmpty()) return false

                // find the closest corner
                mCorner = BoundingBoxUtil.getClosestBoundingCorner(
                    event.x, event.y, mImagePoints,
                    mImageHolderSize,
                    mImageSize
                )
                // Offset from the finger to the corner's preview position. It is kept so that
                // moving the finger moves the corner by the same amount without snapping the
                // corner under the finger.
                mInitialTouchX = BoundingBoxUtil.convertToPreviewX(mCorner[1], mImageHolderSize[0], mImageSize[1]) - event.x
                mInitialTouchY = BoundingBoxUtil.convertToPreviewY(mCorner[0], mImageHolderSize[1], mImageSize[0]) - event.y

                // indexOf compares DoubleArray elements by reference. The index is found only when
                // the returned corner is one of the arrays in the list; otherwise it stays -1 and
                // later moves are ignored.
                mCurrentCornerIndex = mImagePoints.indexOf(mCorner)
                updateBoundingBox()

                return true
            }
            MotionEvent.ACTION_UP -> {
                mCallback.onDisableCropping()

                if (!mImagePoints.isEmpty()) {
                    mCurrentCornerIndex = -1
                    updateBoundingBox()
                }

                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (mImagePoints.isEmpty()) return false

                val imagePointsCount = mImagePoints.size
                if (mCurrentCornerIndex < 0 || imagePointsCount < mCurrentCornerIndex) return false

                // The corner's preview position is the finger plus the stored offset, measured
                // here from the view's right and bottom edges. For example, width 1080, event.x
                // 500 and mInitialTouchX 20 give 1080 - 520 = 560.
                val horizontalOffset = width -
                        (event.x + mInitialTouchX)
                val verticalOffset = height -
                        (event.y + mInitialTouchY)
                val updatedImagePoint = doubleArrayOf(
                    BoundingBoxUtil.convertToImagePointY(verticalOffset, mImageHolderSize[1], mImageSize[0]),
                    BoundingBoxUtil.convertToImagePointX(horizontalOffset, mImageHolderSize[0], mImageSize[1])
                )
                // Removing the corner and reinserting it at the same index keeps its place in the
                // point order.
                mImagePoints.remove(mCorner)
                mCorner = updatedImagePoint
                mImagePoints.add(mCurrentCornerIndex, mCorner)

                updateBoundingBox()

                return false
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Set the original unscaled image size.
     *
     * @param width original image width
     * @param height original image height
     */
    fun setImageSize(width: Int, height: Int) {
        mImageSize = doubleArrayOf(height.toDouble(), width.toDouble())
    }

    /**
     * Get the sorted image points of the bounding box that were stored by [doneCropping].
     */
    fun getImagePoints(): List<DoubleArray> {
        return mFinalImagePoints
    }

    fun getImageSize(): DoubleArray {
        return mImageSize
    }

    /**
     * Return if the cropping bounding box is currently displayed
     */
    fun getIsBoxDisplayed(): Boolean {
        return mIsBoxDisplayed
    }

    /**
     * Manually set the bounding box points using a [BoundingBoxGraphic] object. If the graphic is not valid and
     * [displayDefaultBox] is `true` (the default), a default box is displayed instead.
     */
    fun setBoundingBox(boundingBoxGraphic: BoundingBoxGraphic, displayDefaultBox: Boolean = true) {
        if (boundingBoxGraphic.isValid()) {
            // The cast requires the graphic to return an ArrayList. Its image size replaces the
            // one from setImageSize.
            mImagePoints = boundingBoxGraphic.getImagePoints() as ArrayList<DoubleArray>
            mImageSize = boundingBoxGraphic.imageSize
            updateBoundingBox()
        } else if (displayDefaultBox) {
            initializeDefaultBoundingBox()
        }
    }

    /**
     * Clear the overlay and mark the image as not loaded and the bounding box as not displayed.
     */
    fun clearContent() {
        clearOverlay()
        mIsImageLoaded = false
        mIsBoxDisplayed = false
    }

    /**
     * Start the cropping process. The [CroppingImageCallback] is notified when cropping becomes active or inactive.
     *
     * @param callback callback to notify of cropping state changes
     */
    fun imageReady(
        callback: CroppingImageCallback,
        bitmap: Bitmap,
        scale: Float,
        holderSize: DoubleArray
    ) {
        mCallback = callback
        mImageHolderSize = holderSize
        mIsImageLoaded = true
        updateGraphicOverlayParams(bitmap, scale)
    }

    /**
     * Complete cropping: store the sorted image points, remove the bounding box and clear the content. The final
     * image points can be retrieved afterwards using [getImagePoints].
     */
    fun doneCropping() {
        if (!mIsBoxDisplayed) return

        mFinalImagePoints = BoundingBoxUtil.sortImagePoints(mImagePoints)
        mIsBoxDisplayed = false
        mImagePoints.clear()
        // Passing null only removes the current box, so mIsBoxDisplayed stays false.
        onCroppingBoxUpdated(null)
        // Also marks the image as not loaded, so touches are ignored until imageReady is called
        // again.
        clearContent()
    }

    private fun updateBoundingBox() {
        val croppingBox: Graphic = CroppingBoundingBoxGraphic(
            mImagePoints,
            mImageSize,
            mCurrentCornerIndex,
            BoundingBoxTheme.getBoundingBoxFill(),
            BoundingBoxTheme.getBoundingBoxOutline(),
            BoundingBoxTheme.getBoundingBoxStroke()
        )
        onCroppingBoxUpdated(croppingBox)
    }

    @Synchronized
    private fun initializeDefaultBoundingBox() {
        mImagePoints.clear()

        // Insets each corner 150 from the edges. For a 1000 wide, 800 high image (mImageSize [800,
        // 1000]), the points are [150,150], [650,150], [650,850] and [150,850].
        val defaultPoint = 150.0
        mImagePoints.add(doubleArrayOf(defaultPoint, defaultPoint))
        mImagePoints.add(doubleArrayOf(mImageSize[0] - defaultPoint, defaultPoint))
        mImagePoints.add(doubleArrayOf(mImageSize[0] - defaultPoint, mImageSize[1] - defaultPoint))
        mImagePoints.add(doubleArrayOf(defaultPoint, mImageSize[1] - defaultPoint))

        updateBoundingBox()
    }

    private fun updateGraphicOverlayParams(bitmap: Bitmap, scale: Float) {
        val width = bitmap.width.toFloat() * scale
        val height = bitmap.height.toFloat() * scale
        // Centers the scaled bitmap in the preview. For example, an 800 pixel wide bitmap at scale
        // 1.2 is 960 wide, so a 1080 wide preview gets 60 on each side.
        val imagePaddingHorizontal = ((mPreviewWidth - width) / 2).toInt()
        val imagePaddingVertical = ((mPreviewHeight - height) / 2).toInt()

        setPreviewPadding(imagePaddingHorizontal, imagePaddingVertical)
    }

    private fun onCroppingBoxUpdated(updatedBox: Graphic?) {
        // The old box is removed first, so the overlay holds one cropping box at a time.
        removeGraphic(mPreviousBoundingBox)
        mPreviousBoundingBox = updatedBox
        if (updatedBox != null) {
            drawGraphic(updatedBox)
            // This is the only place that sets mIsBoxDisplayed to true, so touches are handled
            // only after a box has been drawn.
            mIsBoxDisplayed = true
        }
    }
}
