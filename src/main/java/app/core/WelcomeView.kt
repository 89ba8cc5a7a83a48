package app.core

/**
 * The P2P welcome screen as its presenter drives it.
 */
interface WelcomeView {
    fun showProgress()
    fun hideProgress()
    fun setTitle(title: String)
    fun showWebViewContent(html: String)
    fun showEnrolled()
    fun showEnrollResult(contentView: Any)
    fun reset()
    fun reportInvalidTokens()
    fun showError(message: String)
    fun showError()
    fun showError(e: Exception?)
}
