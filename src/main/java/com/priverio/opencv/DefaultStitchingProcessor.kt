package com.priverio.opencv

import android.graphics.Bitmap
import app.core.NativeLibraryLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import java.io.ByteArrayOutputStream

/**
 * Stitches sections with OpenCV: each next section is scaled to the width of the image so far,
 * the bottom strip of that image is looked for near the top of the section, and the section is
 * joined below it from the end of that overlap (from its top when no overlap is found).
 */
class DefaultStitchingProcessor : StitchingProcessor {
    private val mSections = ArrayList<Mat>()
    private var mFrameWidth = 0
    private var mFrameHeight = 0
    private var mResult: Bitmap? = null

    init {
        NativeLibraryLoader.load()
    }

    override fun init(data: Bitmap) {
        mSections.forEach { it.release() }
        mSections.clear()
        addNewSection(data)
    }

    override fun init(data: List<ByteArray>, baseImageWidth: Int, baseImageHeight: Int) {
        mSections.forEach { it.release() }
        mSections.clear()
        mFrameWidth = baseImageWidth
        mFrameHeight = baseImageHeight
        data.forEach { addNewSection(it) }
    }

    override fun addNewSection(data: Bitmap) {
        val section = Mat()
        Utils.bitmapToMat(data, section)
        mSections.add(section)
    }

    /** A camera frame in NV21: height * 1.5 rows of luminance and interleaved chroma. */
    override fun addNewSection(data: ByteArray) {
        val yuv = Mat(Size(mFrameWidth.toDouble(), mFrameHeight * 1.5), CvType.CV_8UC1)
        yuv.put(0, 0, data)
        val rgba = Mat()
        Imgproc.cvtColor(yuv, rgba, Imgproc.COLOR_YUV2RGBA_NV21, 4)
        yuv.release()
        mSections.add(rgba)
    }

    override fun stitch(): Bitmap {
        check(mSections.isNotEmpty()) { "No section to stitch" }
        var result = mSections[0]
        for (section in mSections.drop(1)) {
            val joined = join(result, section)
            if (result !== mSections[0]) result.release()
            result = joined
        }
        val bitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(result, bitmap)
        if (result !== mSections[0]) result.release()
        mResult = bitmap
        return bitmap
    }

    override fun getStitchedByteArray(): ByteArray? {
        val result = mResult ?: return null
        val stream = ByteArrayOutputStream()
        result.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    private fun join(top: Mat, next: Mat): Mat {
        val bottom = Mat()
        val height = next.rows() * top.cols().toDouble() / next.cols()
        Imgproc.resize(next, bottom, Size(top.cols().toDouble(), height))
        val start = overlapEnd(top, bottom)
        val joined = Mat()
        Core.vconcat(listOf(top, bottom.rowRange(start, bottom.rows())), joined)
        bottom.release()
        return joined
    }

    /** The row of the section where the image so far ends, or 0 when they do not overlap. */
    private fun overlapEnd(top: Mat, bottom: Mat): Int {
        val strip = Math.min(top.rows(), bottom.rows()) / STRIP_PART
        if (strip < 1) return 0
        val topGrey = grey(top.rowRange(top.rows() - strip, top.rows()))
        val searched = grey(bottom.rowRange(0, Math.min(bottom.rows(), bottom.rows() / 2 + strip)))
        val scores = Mat()
        Imgproc.matchTemplate(searched, topGrey, scores, Imgproc.TM_CCOEFF_NORMED)
        val best = Core.minMaxLoc(scores)
        topGrey.release()
        searched.release()
        scores.release()
        return if (best.maxVal >= MIN_MATCH) best.maxLoc.y.toInt() + strip else 0
    }

    private fun grey(rgba: Mat): Mat {
        val grey = Mat()
        Imgproc.cvtColor(rgba, grey, Imgproc.COLOR_RGBA2GRAY)
        return grey
    }

    companion object {
        private const val STRIP_PART = 8
        private const val MIN_MATCH = 0.9
    }
}
