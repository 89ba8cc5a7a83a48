/*
 * Reads string and boolean settings by key from Configuration.get(), passing the caller's default
 * through, and shares one instance created inside a private holder object.
 */
package app.core

class StatementsProperties {
    fun property(key: String, defaultValue: String): String {
        return Configuration.get().getString(key, defaultValue)
    }

    fun booleanProperty(key: String, defaultValue: Boolean): Boolean {
        return Configuration.get().getBoolean(key, defaultValue)
    }

    private object Holder {
        val INSTANCE = StatementsProperties()
    }

    companion object {
        const val ENABLED: String = "mbank.statements.enabled"
        const val URL: String = "mbank.statements.api.url"
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first callers all receive the
         * same holder instance.
         */
        val instance by lazy {
            StatementsProperties.Holder.INSTANCE
        }

    }
}
