/*
 * Declares the view side of the profile screen, which shows messages and errors.
 */
package app.core

interface ProfileContract {
    interface ProfileView {
        fun showMessage(message: String)
        fun showGenericError()
        fun showError(e: Exception)
    }
}
