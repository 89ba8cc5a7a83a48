package app.core

import android.os.Handler
import android.os.Looper

/**
 * Runs action once, interval milliseconds after start; start again to run it again.
 */
class KATimerHelper(private val action: () -> Unit, private val interval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val run = Runnable {
        isRunning = false
        action()
    }

    var isRunning = false
        private set

    fun start() {
        isRunning = true
        handler.postDelayed(run, interval)
    }

    fun cancel() {
        isRunning = false
        handler.removeCallbacks(run)
    }
}
