package com.priverio.graphic

import android.graphics.Color

/** Colours and line width of the receipt bounding box drawn over the preview and the crop screen. */
object BoundingBoxTheme {
    fun getBoundingBoxFill(): Int = Color.argb(64, 0, 150, 136)

    fun getBoundingBoxOutline(): Int = Color.rgb(0, 150, 136)

    fun getBoundingBoxStroke(): Int = 6
}
