/*
 * Supplies Paint objects for drawing boxes, outlines and text on the graphic overlay. The
 * companion's init block builds four Paint instances once. The no-argument getters hand back those
 * same shared objects, so a caller that changes one changes it for every other caller. The
 * overloads that take colors and sizes build a fresh Paint on every call instead.
 */
package com.priverio.graphic

import android.graphics.Color
import android.graphics.Paint

class PaintUtil {
    companion object {
        private val sRectPaint: Paint
        private val sBoundingPaint: Paint
        private val sTextPaint: Paint
        private val sDebugPaint: Paint

        fun getRectPaint(): Paint {
            return sRectPaint
        }

        fun getBoundingPaint(): Paint {
            return sBoundingPaint
        }

        fun getTextPaint(): Paint {
            return sTextPaint
        }

        fun getDebugPaint(): Paint {
            return sDebugPaint
        }

        /**
         * Runs once, when the companion is first used. It must assign every val above, since they
         * are declared without initializers.
         */
        init {
            sRectPaint = Paint()
            sRectPaint.color = Color.parseColor("#30FFFFFF")
            val boundingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            boundingPaint.color = Color.WHITE
            boundingPaint.style = Paint.Style.STROKE
            boundingPaint.strokeWidth = 3.0f
            sBoundingPaint = boundingPaint
            sTextPaint = Paint()
            sTextPaint.color = Color.RED
            sTextPaint.textSize = 40.0f
            sDebugPaint = Paint()
            sDebugPaint.color = Color.parseColor("#FFC02f1D")
            sDebugPaint.textSize = 40.0f
        }

        fun getRectPaint(rectColor: Int): Paint {
            val rectPaint = Paint()
            rectPaint.color = rectColor
            return rectPaint
        }

        fun getBoundingPaint(strokeColor: Int, strokeSize: Int): Paint {
            val boundingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            boundingPaint.color = strokeColor
            boundingPaint.style = Paint.Style.STROKE
            boundingPaint.strokeWidth = strokeSize.toFloat()
            return boundingPaint
        }
    }
}
