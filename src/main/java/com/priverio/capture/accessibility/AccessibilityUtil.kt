package com.priverio.capture.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {

    /**
     * @return Whether TalkBack is enabled or not
     */
    fun isTalkbackEnabled(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Touch exploration is the mode TalkBack turns on, so this checks for it rather than for
        // any accessibility service.
        return am.isTouchExplorationEnabled
    }

    /**
     * @return Whether Accessibility mode is enabled or not
     */
    fun isAccessibilityModeOn(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // True when any accessibility service is enabled, not only TalkBack.
        return am.isEnabled
    }
}
