package app.core

/**
 * The P2P feature's switch in the app configuration.
 */
object ZellePrimeConstants {
    const val ENABLED_KEY = "mbank.zelleprime.enabled"

    fun isEnabled(): Boolean = AppConfig.getInstance().getBoolean(ENABLED_KEY, false)
}
