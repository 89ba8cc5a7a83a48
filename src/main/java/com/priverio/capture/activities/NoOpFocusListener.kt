package com.priverio.capture.activities

import com.priverio.capture.listeners.OnFocusListener

/**
 * A focus listener that does nothing.
 */
internal class NoOpFocusListener: OnFocusListener {
    /**
     * Deliberately empty: focus events cause no capture with this listener.
     */
    override fun onFocus() {
        // no op
    }
}
