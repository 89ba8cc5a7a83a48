package app.core

import android.view.View
import androidx.core.content.ContextCompat

/**
 * A colour resource as a view's theme gives it.
 */
object ViewColors {
    @JvmStatic
    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
}
