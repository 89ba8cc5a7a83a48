/*
 * Limits a text field to currency-style input by installing CurrencyInputFilter and a key listener
 * that only accepts digits, period, comma, space and minus; the setup runs once from the
 * initializer.
 */
package com.priverio.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.priverio.ui.utilities.CurrencyInputFilter

internal class CurrencyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        setUpCurrencyFilter()
    }

    private fun setUpCurrencyFilter() {
        // Assigning a new array replaces any filters set earlier, such as ones from XML, so
        // CurrencyInputFilter is the only filter.
        filters= arrayOf<InputFilter>(
            CurrencyInputFilter()
        )
        keyListener = DigitsKeyListener.getInstance("0123456789., -")
    }
}
