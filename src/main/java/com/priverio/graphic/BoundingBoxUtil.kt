package com.priverio.graphic

/**
 * Maps the corners of a bounding box between an image and the view that shows it. A corner is
 * {row, width - column} in image pixels, as the bounding box graphics draw it: the view's x runs
 * against the stored column, its y with the stored row.
 */
object BoundingBoxUtil {
    fun convertToPreviewX(point: Double, holderWidth: Double, imageWidth: Double): Double =
        holderWidth - point * holderWidth / imageWidth

    fun convertToPreviewY(point: Double, holderHeight: Double, imageHeight: Double): Double =
        point * holderHeight / imageHeight

    /** The stored column of a point that lies offset pixels from the view's right edge. */
    fun convertToImagePointX(offset: Double, holderWidth: Double, imageWidth: Double): Double =
        offset * imageWidth / holderWidth

    /** The stored row of a point that lies offset pixels from the view's bottom edge. */
    fun convertToImagePointY(offset: Double, holderHeight: Double, imageHeight: Double): Double =
        (holderHeight - offset) * imageHeight / holderHeight

    /** The corner nearest the touch at (x, y): the list's own element, so that it can be found again in the list. */
    fun getClosestBoundingCorner(
        x: Float, y: Float, points: ArrayList<DoubleArray>, holderSize: DoubleArray, imageSize: DoubleArray
    ): DoubleArray = points.minByOrNull {
        val dx = convertToPreviewX(it[1], holderSize[0], imageSize[1]) - x
        val dy = convertToPreviewY(it[0], holderSize[1], imageSize[0]) - y
        dx * dx + dy * dy
    }!!

    /**
     * The four corners in the order the croppers straighten them, taking {row, width - column} as
     * x and y: top-left, top-right, bottom-right, bottom-left there.
     */
    fun sortImagePoints(points: ArrayList<DoubleArray>): ArrayList<DoubleArray> {
        val bySum = points.sortedBy { it[0] + it[1] }
        val byDifference = points.sortedBy { it[0] - it[1] }
        return arrayListOf(bySum.first(), byDifference.last(), bySum.last(), byDifference.first())
    }
}
