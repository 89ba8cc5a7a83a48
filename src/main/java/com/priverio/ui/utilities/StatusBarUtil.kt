/*
 * Sets a window's status bar colour through one static helper, skipping devices below Lollipop.
 */
package com.priverio.ui.utilities

import android.os.Build
import android.view.Window

class StatusBarUtil {

    companion object {
        @JvmStatic
        fun setStatusBarColor(window: Window, statusBarColor: Int) {
            // statusBarColor needs API 21, so older devices keep their default bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = statusBarColor
            }
        }
    }
}
