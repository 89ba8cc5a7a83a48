package app.core

/**
 * Reads a property of the app configuration as the type the caller needs.
 */
object ConfigProperty {
    fun string(key: String): String? = FeatureFlags.instance().getString(key, null)

    fun int(key: String): Int = FeatureFlags.instance().getInt(key, 0)
}
