/*
 * Collects camera frames as NV21 byte buffers, converts each to an OpenCV Mat, hands the whole
 * list to the native stitcher, and scales the stitched image back to the first frame size, keeping
 * it for JPEG export. Calls must go init, then any addNewSection, then stitch, then
 * getStitchedByteArray, and the two check helpers throw IllegalStateException when that order is
 * broken.
 */
package com.priverio.opencv

import android.graphics.Bitmap
import com.priverio.opencv.nativewrappers.StitchingWrapper
import java.io.ByteArrayOutputStream
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

class StitchingProcessorImpl: StitchingProcessor {
    /**
     * Only the byte-array init sets this, and addNewSection, stitch and getStitchedByteArray check
     * it.
     */
    private var mIsInitialized: Boolean = false
    private val mImages = ArrayList<Mat>()
    /**
     * Holds the width and height of the base frames, reused to decode later sections and as the
     * output size of stitch.
     */
    private var mTargetImageSize: ImageSize? = null
    private var mResult: Bitmap? = null

    private fun convertByteArrayToMat(image: ByteArray, width: Int, height: Int): Mat {
        // An NV21 buffer holds a full-height luma plane plus a half-height chroma plane, so a
        // 640x480 frame needs 720 single-byte rows.
        val jpgImage = Mat(Size(width.toDouble(), height * 1.5), CvType.CV_8UC1)
        jpgImage.put(0, 0, image)

        val convert = Mat(Size(width.toDouble(), height.toDouble()), CvType.CV_8UC3)
        // 96: NV21 YUV to RGBA, 4 output channels
        Imgproc.cvtColor(jpgImage, convert, 96, 4)
        jpgImage.release()

        return convert
    }

    private fun checkInit() {
        if (!mIsInitialized) throw IllegalStateException(javaClass.canonicalName + " has been not initialized.")
    }

    private fun checkStitched() {
        if (mResult == null) throw IllegalStateException(javaClass.canonicalName + " has no previous stitch result.")
    }

    override fun init(data: Bitmap) {
        TODO("not implemented")
    }

    override fun init(data: List<ByteArray>, baseImageWidth: Int, baseImageHeight: Int) {
        // Frames are appended, so a second init call adds to the frames already held.
        data.forEach { i -> mImages.add(convertByteArrayToMat(i, baseImageWidth, baseImageHeight))}
        mTargetImageSize = ImageSize(baseImageWidth.toDouble(), baseImageHeight.toDouble())
        mIsInitialized = true
    }

    override fun addNewSection(data: Bitmap) {
        TODO("not implemented")
    }

    override fun addNewSection(data: ByteArray) {
        checkInit()
        mImages.add(convertByteArrayToMat(data, mTargetImageSize!!.width.toInt(), mTargetImageSize!!.height.toInt()))
    }

    override fun stitch(): Bitmap {
        checkInit()

        val result = StitchingWrapper.startStitch(mImages.toList(), true, true)
        val bitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.RGB_565)
        Utils.matToBitmap(result, bitmap)
        result.release()

        mResult = Bitmap.createScaledBitmap(bitmap, mTargetImageSize!!.width.toInt(), mTargetImageSize!!.height.toInt(), false)

        return mResult as Bitmap
    }

    override fun  getStitchedByteArray(): ByteArray? {
        checkInit()
        checkStitched()

        val stream = ByteArrayOutputStream()
        mResult!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }
}
