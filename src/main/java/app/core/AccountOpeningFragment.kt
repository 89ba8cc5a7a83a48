/*
 * The presenter gets this fragment as its view, along with a new activity log manager. Building
 * the view starts the URL request, and the presenter answers through openAccountOpening, the
 * progress calls, showRetryDialog or showGenericError. On destroy the fragment asks the presenter
 * to refresh accounts and then detaches itself.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.lanmetec.cpas.activity.ActivityLogManager
import com.lanmetec.mbank.accountopening.presentation.AccountOpeningView

/**
 * The account opening screen: asks the presenter for the page's URL and shows the page in the
 * app's web view.
 */
class AccountOpeningFragment : MBankNavFragment(), AccountOpeningView {
    private lateinit var presenter: AccountOpeningPresenter
    private lateinit var webView: KeepAliveWebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.account_opening, container, false)
        webView = view.findViewById(R.id.account_opening_web)
        presenter = AccountOpeningPresenter(this, ActivityLogManager())
        // webView is assigned before the request, so openAccountOpening finds it set; reading the
        // lateinit before assignment would throw.
        presenter.getAccountOpeningUrl()
        return view
    }

    override fun onDestroy() {
        presenter.refreshAccounts()
        // The view stays attached while refreshAccounts runs. After this line the presenter holds
        // no reference to this fragment.
        presenter.view = null
        super.onDestroy()
    }

    override fun showProgress() = getMBankNavViewModel().showProgress()

    override fun hideProgress() = getMBankNavViewModel().hideProgress()

    /**
     * The current step is the nav target's id, or null when there is no target.
     */
    override fun currentStep(): String? = getNavTarget()?.id

    override fun openAccountOpening(url: String) {
        // JavaScript is switched on just before the presenter's URL is loaded.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    /**
     * Retry asks the presenter for the URL again, and cancel runs the presenter's onCancel. Each
     * text falls back to its English default when no localized string is found.
     */
    override fun showRetryDialog(onCancel: () -> Unit) {
        BaseDialogFragment.newInstance(AlertDialog.Builder(requireActivity())
                .setTitle(LocalizedStrings.get("lang.common.label.error", "Error"))
                .setMessage(LocalizedStrings.get("lang.accountopening.message.unavailable",
                        "Account opening is not available right now."))
                .setPositiveButton(LocalizedStrings.get("lang.common.action.retry", "Retry")) { _, _ -> presenter.getAccountOpeningUrl() }
                .setNegativeButton(LocalizedStrings.get("lang.common.action.cancel", "Cancel")) { _, _ -> onCancel() })
                .show(parentFragmentManager, "RetryDialog")
    }

    override fun showGenericError() {
        BaseDialogFragment.newInstance(AlertDialog.Builder(requireActivity())
                .setMessage(LocalizedStrings.get("lang.error.2000", "We are unable to process your request at this time."))
                .setPositiveButton(LocalizedStrings.get("lang.common.action.ok", "OK"), null))
                .show(parentFragmentManager, "ErrorDialog")
    }
}
