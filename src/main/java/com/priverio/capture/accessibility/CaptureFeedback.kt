package com.priverio.capture.accessibility

import android.content.Context
import android.widget.Toast
import com.priverio.capture.R

/** Spoken feedback of the capture screen: a short toast that TalkBack reads out. */
object CaptureFeedback {
    enum class State(val message: Int) {
        CAPTURED(R.string.capture_feedback_captured),
        MANUAL_CAPTURE(R.string.capture_feedback_manual)
    }

    /** Shows the toast; with talkBackOnly, only while TalkBack is on. */
    fun showFeedbackToast(context: Context, state: State, talkBackOnly: Boolean) {
        if (talkBackOnly && !AccessibilityUtil.isTalkbackEnabled(context)) {
            return
        }
        Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
    }
}
