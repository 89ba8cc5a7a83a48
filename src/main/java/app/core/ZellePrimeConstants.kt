package app.core

/**
 * The P2P feature's switches in the app configuration.
 */
object ZellePrimeConstants {
    const val ENABLED_KEY = "mbank.zelleprime.enabled"

    const val ENROLLED_KEY = "mbank.zelleprime.enrolled"

    fun isEnabled(): Boolean = AppConfig.getInstance().getBoolean(ENABLED_KEY, false)

    /** Whether the bank is enrolled with the P2P network, which its dashboard needs. */
    fun isEnrolled(): Boolean = AppConfig.getInstance().getBoolean(ENROLLED_KEY, false)
}
