package app.core

/**
 * The P2P dashboard's input: its page (an address, or the page itself), how it was opened, and
 * whether an acknowledgement shows over it.
 */
class ZellePrimeData(
    private val url: String?,
    private val navigationMode: NavigationRouter.NavigationMode,
    val isPosAckRequired: Boolean = false
) {
    fun getUrl(): String? = url

    fun getNavigationMode(): NavigationRouter.NavigationMode = navigationMode
}
