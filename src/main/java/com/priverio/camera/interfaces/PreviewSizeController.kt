package com.priverio.camera.interfaces

import com.priverio.camera.CameraSize

/** Picks the camera's preview and picture sizes of a given width-to-height ratio. */
object PreviewSizeController {
    private const val RATIO_TOLERANCE = 0.1f
    private const val HIGH_END_YEAR = 2013

    /** Sizes of the ratio: the widest up to the target on devices before 2013, else the one nearest the target width. */
    fun getOptimizedSizeByDeviceYear(ratio: Float, sizes: List<CameraSize>, targetWidth: Int, deviceYear: Int): CameraSize? {
        val matching = sizes.filter { Math.abs(it.width.toFloat() / it.height - ratio) <= RATIO_TOLERANCE }
        return if (deviceYear < HIGH_END_YEAR) {
            matching.filter { it.width <= targetWidth }.maxByOrNull { it.width }
        } else {
            matching.minByOrNull { Math.abs(it.width - targetWidth) }
        }
    }

    /** The largest size of the ratio that is at least the target width, or the largest of the ratio. */
    fun getMaxPictureSize(ratio: Float, sizes: List<CameraSize>, targetWidth: Int): CameraSize? {
        val matching = sizes.filter { Math.abs(it.width.toFloat() / it.height - ratio) <= RATIO_TOLERANCE }
        return matching.filter { it.width >= targetWidth }.maxByOrNull { it.width } ?: matching.maxByOrNull { it.width }
    }
}
