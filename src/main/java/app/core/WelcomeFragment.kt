package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * The P2P welcome: with the feature on, the user is enrolled at once with the one phone number and
 * the one email the bank knows for them; with several, the user picks one. With the feature off,
 * the not-enabled message shows. Profile opens the user's P2P profile.
 */
class WelcomeFragment : MBankNavFragment(), WelcomeView {
    private lateinit var presenter: WelcomePresenter
    private lateinit var title: TextView
    private lateinit var content: DisclosureWebView
    private var tokens: List<CoreToken> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zelle_welcome, container, false)
        title = view.findViewById(R.id.zelle_title)
        content = view.findViewById(R.id.zelle_content)
        view.findViewById<View>(R.id.zelle_profile).setOnClickListener {
            NavigationHelper.openPath("zelleprime.profile", activity)
        }
        presenter = WelcomePresenter(this)
        presenter.checkForEnroll()
        return view
    }

    /** The pick list hands back the value picked: the tokens keep it alone of its type. */
    override fun onBackResult(result: String?, data: Any?) {
        val picked = data as? ZellePrimePickData
        if (picked?.selectedValue != null) {
            tokens = tokens.filter { it.type != picked.type || it.value == picked.selectedValue }
            presenter.autoEnroll(tokens, emptyList())
        }
    }

    override fun showProgress() = mBankNavViewModel.showLoading()

    override fun hideProgress() = mBankNavViewModel.hideLoading()

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun showWebViewContent(html: String) {
        hideProgress()
        content.load(html)
    }

    override fun showEnrolled() {
        showProgress()
        ProfilePresenter.zelleService.enrollmentTokens(object : Callback<EnrollmentTokensResponse> {
            override fun onSuccess(result: EnrollmentTokensResponse?) {
                tokens = result?.tokens ?: emptyList()
                presenter.autoEnroll(tokens, emptyList())
            }

            override fun onFailure(e: Exception?) = showError(e)
        })
    }

    override fun showEnrollResult(contentView: Any) {
        title.text = contentView.toString()
    }

    override fun reset() {
        showProgress()
    }

    /** Opens the pick list of the first type the user has several of. */
    override fun reportInvalidTokens() {
        hideProgress()
        for (type in listOf("phone", "email")) {
            val values = tokens.filter { it.type == type }.mapNotNull { it.value }
            if (values.size > 1) {
                NavigationHelper.openPathWithArg("zelleprime.picklist", activity, ZellePrimePickData(type, values))
                return
            }
        }
        showError()
    }

    override fun showError(message: String) {
        BaseDialogFragment.fromBuilder(AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(ZellePrimeLang.okButton(), null))
            .show(requireActivity().supportFragmentManager, "zelleprime.welcome.message")
    }

    override fun showError() = prepareErrorMessage(null, activity)

    override fun showError(e: Exception?) {
        hideProgress()
        prepareErrorMessage(e, activity)
    }
}
