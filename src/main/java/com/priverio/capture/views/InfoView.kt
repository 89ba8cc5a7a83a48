/*
 * A tips overlay that takes its mode as a constructor argument, so it is built in code rather than
 * from XML. It inflates the tips layout, shows either the automatic or the manual section, and
 * fills its background with the primary colour. Click listeners go to the close icon.
 */
package com.priverio.capture.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.core.content.res.ResourcesCompat

import com.priverio.capture.R

class InfoView @JvmOverloads constructor(
        context: Context,
        mode: String,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflateInfoOverlay(mode)
    }

    private fun inflateInfoOverlay(mode: String) {
        View.inflate(context, R.layout.capture_tips, this)

        // Any string other than the automatic overlay name, including an empty one, shows the
        // manual tips.
        if (mode == context.getString(R.string.overlay_name_automatic)) {
            findViewById<ScrollView>(R.id.sv_auto_mode).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.sv_manual_mode).visibility = View.GONE
        } else {
            findViewById<ScrollView>(R.id.sv_auto_mode).visibility = View.GONE
            findViewById<ScrollView>(R.id.sv_manual_mode).visibility = View.VISIBLE
        }

        this.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
    }

    /**
     * The listener goes only to the close icon, so taps elsewhere on the overlay do not trigger
     * it.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        findViewById<ImageView>(R.id.ivCloseTips).setOnClickListener(listener)
    }

}
