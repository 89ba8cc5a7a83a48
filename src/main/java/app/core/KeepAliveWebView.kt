/*
 * Signs the user off through SessionManager3 when a keep-alive timer fires its callback; the timer
 * is built with a one-minute interval and started at construction. A touch restarts the timer if
 * it has stopped, and detaching from the window cancels it.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit

class KeepAliveWebView : WebView, View.OnTouchListener {
    var handleSessionError: Boolean = false
    var errorHandler: MBankFeatureErrorHandler? = null
    private val kATimerHelper: KATimerHelper
    private val timerInterval: Long = TimeUnit.MINUTES.toMillis(1L)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        setOnTouchListener(this)
        isFocusable = true
        isFocusableInTouchMode = true
        // The callback reads handleSessionError and errorHandler when it runs, so values assigned
        // after construction still apply.
        kATimerHelper = KATimerHelper(this.callSignOffHelper(), timerInterval)
        kATimerHelper.start()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!kATimerHelper.isRunning) {
            kATimerHelper.start()
        }

        // Returning false leaves the event unconsumed, so the WebView still receives the touch.
        return false
    }

    private fun callSignOffHelper(): Function0<Unit> =
        object : Function0<Unit> {
            // The view's context must be a FragmentActivity or null; any other context makes this
            // cast throw ClassCastException.
            override fun invoke(): Unit =
                SessionManager3.instance().signOff(
                    this@KeepAliveWebView.context as FragmentActivity?,
                    false,
                    handleSessionError, errorHandler
                )
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.setOnTouchListener(null)
        kATimerHelper.cancel()
    }
}
