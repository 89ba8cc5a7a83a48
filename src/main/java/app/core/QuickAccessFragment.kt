/*
 * Settings screen that mirrors passcode and fingerprint state from a QuickAccessViewModel shared
 * across the activity, and sends the user's switch taps back to it. In onViewCreated it subscribes
 * to the view model's LiveData, scoped to the view lifecycle, to show or hide the switch blocks,
 * set switch states, show a progress dialog and show confirmation dialogs. Taps on the switches
 * and on the change-passcode label go to view model handlers. The view model's navigation events
 * and back results move the user between passcode screens through AmountStore. The fragment holds
 * at most one progress dialog and one alert dialog at a time, and releases both in onDestroyView.
 */
package app.core

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class QuickAccessFragment : BaseNavFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance, and
     * it outlives this view. Being lazy, it must first be read after the fragment is attached, or
     * activity!! throws.
     */
    private val quickAccessViewModel: QuickAccessViewModel by lazy {
        ViewModelProviders.of(activity!!).get(QuickAccessViewModel::class.java)
    }

    /**
     * Built once and kept, so enablePasscodeSwitchListener can reattach the same instance after
     * detaching it. It forwards the new switch state to the view model.
     */
    private val passcodeSwitchListener: CustomSwitchView.SwitchListener by lazy {
        CustomSwitchView.SwitchListener { quickAccessViewModel.onPasscodeSwitchClicked(it) }
    }

    private val fingerprintSwitchListener: CustomSwitchView.SwitchListener by lazy {
        CustomSwitchView.SwitchListener { quickAccessViewModel.onFingerprintSwitchClicked(it) }
    }

    /**
     * Together with the other fields it holds the arguments of the latest showErrorMessage call.
     * Reading positiveAction or negativeAction before that first call throws, because they are
     * lateinit.
     */
    private lateinit var positiveAction: () -> Unit
    private var title: String? = null
    private var message: String? = null
    private var mDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null
    private lateinit var negativeAction: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.quick_access_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()
        registerClickListeners()
    }

    private fun registerObservers() {
        // Null events are dropped by the safe call, so navigation happens only when a Passcode is
        // present.
        quickAccessViewModel.navigateToPasscodeUpdate
            .observe(viewLifecycleOwner, Observer { it?.let { navigateToPasscodeUpdate(it) } })

        quickAccessViewModel.navigateToPasscodeCreation
            .observe(viewLifecycleOwner, Observer { navigateToPasscodeCreation() })

        // Shows or hides the whole passcode block as a unit: the switch, its tip, both separators
        // and the change label. isShowingPasscodeChangeLabel below also sets the label and bottom
        // separator, so whichever of the two emits last decides their visibility.
        quickAccessViewModel.isPasscodeVisible.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> {
                    requireView().findViewById<CustomSwitchView>(R.id.passcodeToggleView).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.passcodeMessageTip).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.passcodeTopSeparator).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.changePasscodeLabel).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.passcodeBottomSeparator).visibility =
                        View.VISIBLE
                }
                false -> {
                    requireView().findViewById<CustomSwitchView>(R.id.passcodeToggleView).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.passcodeMessageTip).visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.passcodeTopSeparator).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.changePasscodeLabel).visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.passcodeBottomSeparator).visibility =
                        View.GONE
                }
            }
        })

        quickAccessViewModel.passcodeSwitchValue.observe(viewLifecycleOwner, Observer {
            it?.let { passcodeState ->
                // Detach the listener so that setting the state does not trigger it
                enablePasscodeSwitchListener(false)
                requireView().findViewById<CustomSwitchView>(R.id.passcodeToggleView)
                    .setSwitchState(passcodeState)
                enablePasscodeSwitchListener(true)
                // Runs only after the state is set and the listener is back, and only has an
                // effect while the switch is visible.
                announcePasscode()
            }
        })

        quickAccessViewModel.isFingerprintVisible.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> {
                    requireView().findViewById<CustomSwitchView>(R.id.fingerprintToogleView).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fingerprintMessageTip).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.fingerprintTopSeparator).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.fingerprintBottomSeparator).visibility =
                        View.VISIBLE
                }
                false -> {
                    requireView().findViewById<CustomSwitchView>(R.id.fingerprintToogleView).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.fingerprintMessageTip).visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.fingerprintTopSeparator).visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.fingerprintBottomSeparator).visibility =
                        View.GONE
                }
            }
        })

        quickAccessViewModel.fingerprintSwitchValue.observe(viewLifecycleOwner, Observer {
            it?.let { biometricState ->
                enableFingerprintSwitchListener(false)
                // While the last-fingerprint warning is pending, the switch is left as the user
                // toggled it. The dialog's answer then settles the value. A null warning value
                // counts as not showing, because of the != true check.
                if (quickAccessViewModel.isShowLastFingerprintWarning.value != true) {
                    requireView().findViewById<CustomSwitchView>(R.id.fingerprintToogleView)
                        .setSwitchState(biometricState)
                }
                enableFingerprintSwitchListener(true)
                announceFingerprint()
            }
        })

        quickAccessViewModel.isShowingProgressDialog.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> showLoader()
                false -> dismissLoader()
            }
        })

        quickAccessViewModel.isShowingPasscodeChangeLabel.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> {
                    requireView().findViewById<TextView>(R.id.changePasscodeLabel).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.passcodeBottomSeparator).visibility =
                        View.VISIBLE
                }
                false -> {
                    requireView().findViewById<TextView>(R.id.changePasscodeLabel).visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.passcodeBottomSeparator).visibility =
                        View.GONE
                }
            }
        })

        quickAccessViewModel.isShowLastFingerprintWarning.observe(viewLifecycleOwner, Observer {
            // Enabling is the positive answer. The negative answer pushes false back into the
            // switch value and clears the warning, which lets the switch observer above update the
            // switch again.
            if (it) {
                showErrorMessage(
                    SettingMessages.fingerprintWarningTitle(),
                    SettingMessages.fingerprintWarningMessage(),
                    { quickAccessViewModel.enableFingerprint() },
                    {
                        quickAccessViewModel.setFingerprintSwitchValue(false)
                        quickAccessViewModel.clearFingerprintWarning()
                    }
                )
            }
        })

        quickAccessViewModel.errorDialog.observe(viewLifecycleOwner, Observer {
            // A null title becomes an empty string here, and that value goes on to
            // showErrorMessage.
            it?.let { errorDialog ->
                showErrorMessage(
                    errorDialog.title ?: "",
                    errorDialog.message,
                    errorDialog.positiveAction,
                    errorDialog.negativeAction
                )
            }
        })
    }

    private fun registerClickListeners() {
        // Only the label click is wired directly. The switches go through the enable methods so
        // they can be detached later.
        requireView().findViewById<TextView>(R.id.changePasscodeLabel).setOnClickListener {
            quickAccessViewModel.onChangePasscodeButtonClicked()
        }

        enableFingerprintSwitchListener(true)
        enablePasscodeSwitchListener(true)
    }

    /**
     * Passing false installs a null listener, so setSwitchState calls made by the observers do not
     * loop back into the view model as user clicks.
     */
    fun enablePasscodeSwitchListener(enabled: Boolean) {
        requireView().findViewById<CustomSwitchView>(R.id.passcodeToggleView)
            .setSwitchListener(if (enabled) passcodeSwitchListener else null)
    }

    fun enableFingerprintSwitchListener(enabled: Boolean) {
        requireView().findViewById<CustomSwitchView>(R.id.fingerprintToogleView)
            .setSwitchListener(if (enabled) fingerprintSwitchListener else null)
    }

    fun navigateToPasscodeCreation() {
        // Passcode creation and update both use the "passcode_creation" tag, so either one
        // replaces the current path under the same tag.
        AmountStore.replacePathWithTag("settings.passcode.creation", activity, "passcode_creation")
    }

    fun navigateToPasscodeUpdate(passcode: Passcode) {
        AmountStore.replacePathWithArgAndTag(
            "settings.passcode.change",
            activity,
            passcode,
            "passcode_creation"
        )
    }

    override fun onBackResult(fromId: String, data: Any?) {
        super.onBackResult(fromId, data)
        // Reacts only to a BackResult coming from the re-enter screen. The cast of data.data to
        // Passcode throws if the payload is some other type. The view model is updated before the
        // acknowledgement dialog is shown under the "flow" tag.
        if (fromId == "settings.passcode.reenter" && data is BackResult) {
            quickAccessViewModel.onEnteredNewPasscode(data.data as Passcode)
            AddAccountAckDialog.newInstance(data).show(activity!!.supportFragmentManager, "flow")
        }
    }

    override fun onBack(): Boolean {
        // Always reports the back press as handled, after navigating with the view model's current
        // passcode as the argument.
        AmountStore.replaceWithArg(activity, quickAccessViewModel.passcode)
        return true
    }


    fun showLoader() {
        // The isAdded guard avoids building a dialog without a context. Dismissing first keeps at
        // most one progress dialog on screen when true is emitted twice in a row.
        if (isAdded) {
            dismissLoader()
            progressDialog = ProgressDialog(context)
            progressDialog!!.setMessage(SettingMessages.progressMessage())
            progressDialog!!.show()
        }
    }

    fun dismissLoader() {
        // The reference is kept after dismiss, so a later dismiss or show reuses the field.
        // onDestroyView clears it.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    fun announceFingerprint() {
        // A hidden switch is skipped, so its state changes do nothing until the block is visible.
        if (requireView().findViewById<CustomSwitchView>(R.id.fingerprintToogleView).visibility == View.VISIBLE) {
            requireView().findViewById<CustomSwitchView>(R.id.fingerprintToogleView)
                .clearFingerprintWarning(null)
        }
    }

    fun announcePasscode() {
        if (requireView().findViewById<CustomSwitchView>(R.id.passcodeToggleView).visibility == View.VISIBLE) {
            requireView().findViewById<CustomSwitchView>(R.id.passcodeToggleView)
                .clearFingerprintWarning(null)
        }
    }

    fun showErrorMessage(
        title: String?,
        message: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Each call overwrites the stored arguments and mDialog, so an earlier dialog still on
        // screen is no longer tracked.
        this.title = title
        this.message = message
        this.positiveAction = positiveAction
        this.negativeAction = negativeAction
        val builder = AlertDialog.Builder(context)
        // A null title falls back to the default string resource. An empty string is kept as it
        // is.
        builder.setTitle(title ?: getString(R.string.quick_access_default_title))
        builder.setMessage(message)

        builder.setPositiveButton(SettingMessages.positiveText(),
            DialogInterface.OnClickListener { _, _ ->
                positiveAction()
            })
        builder.setNegativeButton(SettingMessages.negativeText(),
            DialogInterface.OnClickListener { dialog, _ -> negativeAction() })

        // Making the dialog non-cancelable forces one of the two buttons, so one of the two
        // actions always runs. With AlertDialog, pressing a button also dismisses the dialog.
        builder.setCancelable(false)
        mDialog = builder.create()
        mDialog!!.show()
    }

    override fun onDestroyView() {
        // Both dialogs are dismissed and their references cleared before super, so they do not
        // outlive the view that created them.
        dismissLoader()
        progressDialog = null
        mDialog?.dismiss()
        mDialog = null
        super.onDestroyView()
    }
}
