package app.core

/**
 * Text helpers of the P2P screens.
 */
class FormatHelper {
    /** Marks the P2P service's name in a title as a registered mark. */
    fun replaceZelle(value: String): String = value.replace("Zelle", "Zelle\u00AE")
}
