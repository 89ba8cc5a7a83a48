package com.lanmetec.mbank.accountopening.presentation

/**
 * The screen that the account opening presenter drives.
 */
interface AccountOpeningView {
    fun showProgress()

    fun hideProgress()

    /** The path the screen was opened under, or null when none. */
    fun currentStep(): String?

    fun openAccountOpening(url: String)

    /** Offers to try again; onCancel runs when the user declines. */
    fun showRetryDialog(onCancel: () -> Unit)

    fun showGenericError()
}
