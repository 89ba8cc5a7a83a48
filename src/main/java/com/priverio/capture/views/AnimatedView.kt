/*
 * startAnimation shows the view fully opaque and fades it to transparent over 300 ms, reporting to
 * the given listener. resetAnimation detaches that listener and hides the view again at full
 * alpha, ready for the next flash.
 */
package com.priverio.capture.views

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The white flash shown over the preview when a photo is taken. */
class AnimatedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun startAnimation(listener: AnimatorListenerAdapter) {
        visibility = VISIBLE
        alpha = 1f
        animate().alpha(0f).setDuration(FLASH_MILLIS).setListener(listener).start()
    }

    fun resetAnimation() {
        animate().setListener(null)
        alpha = 1f
        visibility = GONE
    }

    companion object {
        private const val FLASH_MILLIS = 300L
    }
}
