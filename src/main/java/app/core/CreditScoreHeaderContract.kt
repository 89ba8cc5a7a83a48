/*
 * Pairs the credit score header card's view with its presenter. The view shows a score,
 * not-enrolled text or an error, toggles loading and resolves colours, and the presenter's start
 * begins the load.
 */
package app.core

/**
 * The credit score header card and its presenter.
 */
interface CreditScoreHeaderContract {
    interface View {
        fun displayCreditScore(label: String, score: String, color: Int)
        fun displayUserNotEnrolled(label: String)
        fun displayErrorMessage(errorLabel: String)
        fun showViewLoading()
        fun hideViewLoading()
        fun setPresenter(presenter: Presenter)
        fun scoreColors(): HashMap<String, Int>
        fun getColorFromColorCode(colorCode: String): Int
    }

    interface Presenter {
        fun start()
    }
}
