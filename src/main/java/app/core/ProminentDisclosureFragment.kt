/*
 * Shows a prominent disclosure that the user must accept before the flow goes on. The view model
 * publishes the disclosure text and any load error as live data; the fragment observes both, loads
 * the text into a web view and enables Accept, or shows a retry dialog. Accept stores an
 * accepted-version flag and finishes the flow, while Cancel, Back and the dialog's Cancel button
 * all leave the app. prominentDisclosureVM is set only in onCreateViewModel, so that must run
 * before onViewCreated, or reading the lateinit field throws.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

/**
 * Fragment showing the prominent disclosure
 *
 */
class ProminentDisclosureFragment : MBankNavFragment() {

    companion object {
        const val DISCLOSURE_ENABLED_KEY = "mbank.common.prominent.disclosure.enabled"
        const val DISCLOSURE_ACCEPTED_VERSION_KEY = "mbank.common.prominent.disclosure.accepted.version"
        const val DISCLOSURE_TARGET = "authentication.disclosure.target"

        @JvmStatic
        fun isDisclosureEnabled(): Boolean {
            // When the flag has not been set, the disclosure counts as disabled.
            return FeatureFlags.instance().getBoolean(DISCLOSURE_ENABLED_KEY, false)
        }

        // True while no disclosure version has been accepted yet
        @JvmStatic
        fun hasDisclosureVersionChanged(): Boolean {
            // Any stored value counts as accepted, whatever its text; the version string itself is
            // never compared.
            return getAcceptedDisclosureVersion() == null
        }

        @JvmStatic
        fun getAcceptedDisclosureVersion(): String? {
            return FeatureFlags.instance().getString(DISCLOSURE_ACCEPTED_VERSION_KEY)
        }
    }

    private lateinit var prominentDisclosureVM: ProminentDisclosureViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.prominent_disclosure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        configureCustomToolbar(view)
        configureButtons()

        // Each emitted disclosure is reloaded into the web view, and the first emission enables
        // Accept.
        prominentDisclosureVM.disclosure.observe(
            viewLifecycleOwner,
            Observer {
                loadDisclosure(it as String)
            }
        )

        // Null errors emitted are ignored, so no dialog appears for them.
        prominentDisclosureVM.error.observe(
            viewLifecycleOwner,
            Observer {
                (it as Exception?)?.let { e -> showError(e) }
            }
        )
    }

    private fun configureButtons() {
        cancelView?.apply {
            setOnClickListener { exitApp() }
        }
        continueView?.apply {
            text = LocalizedStrings.text("lang.authentication.action.toolbarAccept", "Accept")
            // Accept starts disabled so the user cannot accept before any disclosure text has been
            // loaded.
            isEnabled = false
            setOnClickListener {
                // Writes the fixed value "1.0", which makes hasDisclosureVersionChanged return
                // false from then on.
                FeatureFlags.instance().setString(DISCLOSURE_ACCEPTED_VERSION_KEY, "1.0")
                NavigationHelper.finishFlow(activity as Context?)
            }
        }
    }

    private fun loadDisclosure(disclosure: String) {
        continueView?.isEnabled = true

        // The activity is handed to the web view before load is called.
        requireView().findViewById<DisclosureWebView>(R.id.pd_webview).setActivity(activity)
        requireView().findViewById<DisclosureWebView>(R.id.pd_webview).load(disclosure)
    }

    override fun onCreateViewModel(): MBankNavFragmentViewModel {
        prominentDisclosureVM = ViewModelProviders.of(this).get(ProminentDisclosureViewModel::class.java)
        return prominentDisclosureVM
    }

    private fun showError(e: Exception) {
        activity?.let {
            AlertDialog.Builder(it)
                .setCancelable(false)
                .setMessage(e.message)
                .setPositiveButton(
                    LocalizedStrings.text("lang.common.action.retry", "Retry")
                ) { di: DialogInterface, _: Int ->
                    di.dismiss()
                    // The dialog is dismissed and the error cleared before the view model loads
                    // the disclosure again.
                    prominentDisclosureVM.clearError()
                    prominentDisclosureVM.reload()
                }
                .setNegativeButton(
                    LocalizedStrings.text("lang.common.action.cancel", "Cancel")
                ) { _: DialogInterface?, _: Int ->
                    exitApp()
                }
                .show()
        }
    }

    /**
     * Returning true marks Back as handled, so Back never returns to a previous screen; it leaves
     * the app instead.
     */
    override fun onBack(): Boolean {
        exitApp()
        return true
    }

    /**
     * finishAffinity also finishes the activities below this one in the task that share its
     * affinity.
     */
    private fun exitApp() {
        NavigationHelper.finishFlow(context)
        activity?.finishAffinity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
