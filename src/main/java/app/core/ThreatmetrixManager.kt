package app.core

/**
 * Device-risk profiling around a sign-on, and the location permission it may use. The sign-on
 * screens' names (isEnabled, needsLocationPermission, ...) are the same settings and steps.
 */
interface ThreatmetrixManager {
    val isProfilingEnabled: Boolean
    var isThreatmetrixLocationServiceEnabled: Boolean
    /** Whether the location permission may still be asked for (it is asked once). */
    var isLocationDialogNeeded: Boolean

    fun cancelProfiling(success: (() -> Unit)?, error: (() -> Unit)? = null)
    fun startProfiling(success: (() -> Unit)?, error: (() -> Unit)?)
    fun restartProfiling(success: (() -> Unit)?, error: (() -> Unit)?)
    fun scheduleActionAfterProfiling(action: (() -> Unit)?)
    fun tidyUp(success: (() -> Unit)?, error: (() -> Unit)?)

    fun isEnabled(): Boolean = isProfilingEnabled

    fun needsLocationPermission(): Boolean = isThreatmetrixLocationServiceEnabled

    fun isLocationAllowed(): Boolean = isLocationDialogNeeded

    fun setLocationEnabled(enabled: Boolean) {
        isLocationDialogNeeded = enabled
    }

    fun submitProfile(success: (() -> Unit)?, error: (() -> Unit)?) = startProfiling(success, error)
}
