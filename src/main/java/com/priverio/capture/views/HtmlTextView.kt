/*
 * Treats every text set on it, including text from XML attributes, as HTML, so markup in strings
 * appears as styled text.
 */
package com.priverio.capture.views

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // On API 24 and up, legacy mode gives the same result as the single-argument call, which
        // is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.setText(Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY), type)
        } else {
            super.setText(Html.fromHtml(text.toString()), type)
        }
    }
}
