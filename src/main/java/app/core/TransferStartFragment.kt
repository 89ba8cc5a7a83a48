/*
 * Drives the first screen of a transfer. It shows the from-account, to-account, optional send-on
 * date and amount fields, and turns taps on those fields into view-model calls. The view model
 * comes from the host activity, so picked values survive while picker screens are shown. The view
 * model emits LiveData, the observers registered in onViewCreated navigate or fill the fields, and
 * every field update re-checks the continue menu item. Picker results return through onBackResult,
 * which hands them to the view model, and the view model republishes them to the same observers.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import java.util.Date

class TransferStartFragment : TransferFragment() {

    private val disclaimerHelper = DisclaimerHelper.getInstance()
    private val transferErrorHandler = MBankTransferErrorHandler()
    /**
     * Set only in onCreateOptionsMenu. Observers and onResume can run before the menu exists, so
     * updateContinueButton checks isInitialized before touching it.
     */
    private lateinit var continueAction: MenuItem
    /**
     * Scoped to the activity rather than this fragment, so other screens in the same activity see
     * the same instance. The first access must happen while attached, or activity!! throws.
     */
    private val transferStartViewModel: TransferStartViewModel by lazy {
        ViewModelProviders.of(activity!!).get(TransferStartViewModel::class.java)
    }

    /**
     * Opting into the options menu is what makes onCreateOptionsMenu run. Without it
     * continueAction is never set and the continue button is never enabled or disabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set menu
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(AppResources.Layout2.transfer_start, container, false)
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped with the view and added again for a
     * new view. LiveData then replays each latest value, which refills the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerObservers()

        // Set send on visibility
        val sendOnElement = requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_send_on_element)
        // Visibility is decided once per view; a later change in isSendOnRequired is not reflected
        // here.
        sendOnElement.setVisibility(if (transferStartViewModel.isSendOnRequired()) View.VISIBLE else View.GONE)

        // Set bottom disclaimer
        val bottomDisclaimer = requireView().findViewById<TextView>(AppResources.Ids.transfer_bottom_disclaimer)
        bottomDisclaimer.text = transferStartViewModel.getBottomDisclaimer()

        val disclaimerView = requireView().findViewById<DisclaimerView>(AppResources.Ids.disclaimer_view)
        disclaimerHelper.deliver(disclaimerView, null)

    }

    override fun onResume() {
        super.onResume()
        // Field values may have changed while a picker screen was on top, so the button state is
        // recomputed on return.
        updateContinueButton()
    }

    /**
     * Clearing first removes items already in the menu, so the transfer menu is not added on top
     * of them.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu?.clear()
        inflater?.inflate(AppResources.Menus.transfer_menu, menu)
        continueAction = menu!!.findItem(AppResources.Ids.action_continue_transfer)

        continueAction.setTitle(Localizer.get("lang.common.action.continue", "Continue"))
        // Observers may already have filled the fields before the menu existed, so the button
        // state is set as soon as the item is available.
        updateContinueButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the continue item, the Boolean from continueTransfer is reported as whether the
        // selection was consumed.
        return if (item?.itemId == AppResources.Ids.action_continue_transfer)
            transferStartViewModel.continueTransfer()
        else super.onOptionsItemSelected(item)
    }

    private fun registerObservers() {

        // Loading
        transferStartViewModel.getLoading().observe(viewLifecycleOwner, Observer {
            // A null loading value changes nothing; only explicit true or false toggles the
            // progress indicator.
            when {
                it == true -> mBankNavViewModel.showProgress()
                it == false -> mBankNavViewModel.hideProgress()
            }
        })

        // Register click listeners once ready
        transferStartViewModel.getClickListenersReady().observe(viewLifecycleOwner, Observer {
            // Taps on the four field rows do nothing until the view model posts true here; false
            // or null registers nothing.
            if (it == true)
                registerClickListeners()
        })

        // From account selected
        transferStartViewModel.getFromAccountSelected().observe(viewLifecycleOwner, Observer {
            // Each picker is opened under a key that onBackResult matches later to route the
            // chosen value back to the view model.
            Navigator.openWithArg("transfer.from", activity, it)
        })

        // To account selected
        transferStartViewModel.getToAccountSelected().observe(viewLifecycleOwner, Observer {
            Navigator.openWithArg("transfer.to", activity, it)
        })

        // Send on date selected
        transferStartViewModel.getDatePickerRequest().observe(viewLifecycleOwner, Observer {
            Navigator.openWithArg("common.date.picker", activity, it)
        })

        // Open amount entry view controller
        transferStartViewModel.getAmountRequest().observe(viewLifecycleOwner, Observer {
            Navigator.openWithArg("transfer.amount", activity, it)
        })

        // Back button pressed
        transferStartViewModel.getGoBack().observe(viewLifecycleOwner, Observer { Navigator.goBack(activity) })

        // Preview transfer
        transferStartViewModel.getTransferReview().observe(viewLifecycleOwner, Observer {
            // A null review value is ignored; otherwise the view model builds the argument for the
            // pushed review screen.
            it?.let {
                NavigationHelper.pushWithArg(activity, transferStartViewModel.buildReviewArg(it))
            }
        })

        // Show ineligible accounts screen
        transferStartViewModel.getIneligibleAccounts().observe(viewLifecycleOwner, Observer {
            NavigationHelper.replacePathWithArg("ineligible.accounts", activity, it)
        })

        // Show ineligible accounts screen
        transferStartViewModel.getIneligibleAccountsFrom().observe(viewLifecycleOwner, Observer {
            // Same screen as the observer above, but tagged "transferFrom" when the ineligibility
            // concerns the source side.
            NavigationHelper.replacePathWithArgAndTag("ineligible.accounts", activity, it, "transferFrom")
        })

        // Transfer approval
        transferStartViewModel.getTransferApproval().observe(viewLifecycleOwner, Observer {
            NavigationHelper.replacePathWithArgAndTag("transfer.approve", activity, it, "notice.flow")
        })

        // Transfer authentication
        transferStartViewModel.getStepUpChallenge().observe(viewLifecycleOwner, StepUpObserver())

        // Populate from account
        transferStartViewModel.getFromAccountDisplay().observe(viewLifecycleOwner, Observer {
            // A null account falls back to two empty parts, so components[0] and components[1]
            // still index safely.
            val components = it?.let {
                transferStartViewModel.getAccountParts(it, AccountListView.DepositFrom.TRANSFER_FROM)
            } ?: arrayOf("", "")

            // The primary text is the account display name. The secondary text joins the two parts
            // with one space, for example parts "A" and "B" give "A B". The content description
            // passes the second part through AccessibilityText.describe for screen readers.
            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_from_element)
                    .setValueText(it?.displayName ?: "")

            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_from_element)
                    .setSecondaryValueText(String.format("%s %s", components[0], components[1]))

            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_from_element)
                    .setSecondaryContentDescription(String.format("%s %s", components[0], AccessibilityText.describe(components[1])))
            // isContinuable reads the displayed text, so the button must be re-checked after each
            // field change; an empty display name keeps it disabled.
            updateContinueButton()
        })

        // Populate to account
        transferStartViewModel.getToAccountDisplay().observe(viewLifecycleOwner, Observer {
            // Same handling as the from-account, but the parts are built for the receiving side,
            // with the same two-empty-strings fallback.
            val components = it?.let {
                transferStartViewModel.getAccountParts(it, AccountListView.DepositFrom.TRANSFER_TO)
            } ?: arrayOf("", "")

            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_to_element)
                    .setValueText(it?.displayName ?: "")

            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_to_element)
                    .setSecondaryValueText(String.format("%s %s", components[0], components[1]))

            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_to_element)
                    .setSecondaryContentDescription(String.format("%s %s", components[0], AccessibilityText.describe(components[1])))
            updateContinueButton()
        })

        //Populate date
        transferStartViewModel.getDateSelection().observe(viewLifecycleOwner, Observer {
            // A null selection or null date shows empty text, which isContinuable treats as
            // unfilled when a send-on date is required.
            requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_send_on_element)
                    .setValueText(it?.let { selection ->
                        selection.date?.let { date ->
                            selection.format.format(date)
                        }
                    } ?: "")
            updateContinueButton()
        })

        //Populate amount
        transferStartViewModel.getAmount().observe(viewLifecycleOwner, Observer {
            // A null amount leaves the old text in place; isContinuable checks the amount's value
            // rather than this text.
            it?.let { amount ->
                requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_amount_element)
                        .setValueText(CurrencyFormatter.formatWithSymbol(amount.toDouble()))
            }
            updateContinueButton()
        })

        // Restore the Activity title
        transferStartViewModel.getRestoreTitleEvent().observe(viewLifecycleOwner, Observer {
            restoreTitleForTalkBack()
        })

        // Disable the Activity title for TalkBack users
        transferStartViewModel.getDisableTitleEvent().observe(viewLifecycleOwner, Observer {
            disableTitleForTalkBack()
        })

        transferStartViewModel.getErrorEvent().observe(viewLifecycleOwner, Observer {
            // If the error handler reports it did not handle the error, the event's retry function
            // is invoked instead.
            it?.let { event ->
                if (!transferErrorHandler.handle(event.getError(), activity, event.getTag())) {
                    event.getRetry()()
                }
            }
        })

        transferStartViewModel.getAlertEvent().observe(viewLifecycleOwner, Observer {
            it?.let {alert ->
                if (!alert.isHandled()) {
                    showAlertDialogFragment(
                        alert.title ?: "",
                        alert.message,
                        alert.confirmLabel,
                        {
                            // confirmAction returns a function, which the second pair of
                            // parentheses calls.
                            alert.confirmAction()()
                            alert.isHandled(true)
                        },
                        alert.cancelLabel,
                        {
                            alert.cancelAction()()
                            alert.isHandled(true)
                        }
                    )
                }
            }
        })

        transferStartViewModel.getDialogEvent().observe(viewLifecycleOwner, Observer {
            it?.let { event ->
                showErrorDialogFragment(event.getException(), event.getMessage())
            }
        })
    }

    /**
     * Leaves the step-up flow when the authentication ended inside a flow host.
     */
    private fun exitStepUpFlow(context: Context) {
        // Only a FlowHost receives the success step; any other context is left as it is.
        if (context is FlowHost) {
            NavigationHelper.pushWithArgAndTag(context, AuthFlow.AuthStep.SUCCESS, "step.up.flow")
        }
    }

    /**
     * Each listener only forwards to the view model, which answers through the navigation LiveData
     * observed in registerObservers.
     */
    private fun registerClickListeners() {

        requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_from_element).setOnClickListener { transferStartViewModel.selectFromAccount() }

        requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_to_element).setOnClickListener { transferStartViewModel.selectToAccount() }

        requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_send_on_element).setOnClickListener { transferStartViewModel.selectSendOn() }

        requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_amount_element).setOnClickListener { transferStartViewModel.selectAmount() }
    }

    /**
     * Continue needs all of these: from and to texts non-empty, send-on text non-empty when
     * required, and an amount value. For example, with both accounts shown, no send-on requirement
     * and a null amount, the result is false. A null value text makes the !! throw.
     */
    private fun isContinuable(): Boolean {
        if (requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_from_element).getValueText()!!.isEmpty())
            return false
        else {
            if (requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_to_element).getValueText()!!.isEmpty())
                return false
            else {
                if (transferStartViewModel.isSendOnRequired() == true && requireView().findViewById<TransferElementView>(AppResources.Ids.transfer_send_on_element).getValueText()!!.isEmpty())
                    return false
                else
                    return transferStartViewModel.getAmount().value != null
            }
        }
    }

    private fun updateContinueButton() {
        // Skipped silently until the menu item exists.
        if (this::continueAction.isInitialized) continueAction.isEnabled = isContinuable()
    }

    /**
     * A null result, such as a picker closed without choosing, forwards nothing. The casts expect
     * an Account, a Double and a Date? for the matching keys and throw on any other type.
     */
    override fun onBackResult(fromId: String, result: Any?) {
        if (result != null) {
            when (fromId) {
                "transfer.from" -> {
                    // Update from account with the Account selected on the account picker
                    result.let { transferStartViewModel.onFromAccountSelected(it as Account) }
                }
                "transfer.to" -> {
                    result.let { transferStartViewModel.onToAccountSelected(it as Account) }
                }
                "transfer.amount" -> {
                    result.let { transferStartViewModel.onAmountEntered(it as Double) }
                }
                "common.date.picker" -> {
                    // The picker returns only a Date. It is written into the current selection so
                    // the selection keeps its format. With no current selection, onDateSelected
                    // receives null.
                    val selection = transferStartViewModel.getDateSelection().value
                    selection?.let {
                        it.date = result as Date?
                    }

                    transferStartViewModel.onDateSelected(selection)
                }
            }
        }

        // Runs whether or not a result came back.
        restoreTitleForTalkBack()
    }

    override fun onBack(): Boolean {
        // State is cleared first so the activity-scoped view model keeps no transfer values.
        // Returning true marks the back press as consumed.
        transferStartViewModel.clearState()
        NavigationHelper.finish(activity)
        return true
    }

    /**
     * Observes step-up challenges and starts the authentication flow for each non-null challenge.
     */
    inner class StepUpObserver : Observer<TransferStartViewModel.TransferAuthentication> {
        override fun onChanged(transferAuthentication: TransferStartViewModel.TransferAuthentication?) {
            onTransferAuthentication(transferAuthentication)
        }

        /**
         * Challenges the user for step-up authentication.
         *
         * @param challenge - the pending transfer authentication
         */
        private fun onTransferAuthentication(challenge: TransferStartViewModel.TransferAuthentication?) {
            // Every outcome first leaves the step-up flow. Success passes the challenge's
            // transferAuthentication on, while error and cancel report the same exception and
            // error code, so the view model cannot tell them apart.
            challenge?.let {
                AuthFlow.start(activity, AuthFlow.AuthChallenge.STEP_UP_CHALLENGE, object : MFAAuthenticationListener {
                    override fun onSuccess(context: Context) {
                        exitStepUpFlow(context)
                        transferStartViewModel.onStepUpSuccess(it.transferAuthentication)
                    }

                    override fun onError(context: Context) {
                        exitStepUpFlow(context)
                        transferStartViewModel.onStepUpFailed(challenge.exception, challenge.errorCode, challenge.exception.localizedMessage, null)
                    }

                    override fun onCancel(context: Context) {
                        exitStepUpFlow(context)
                        transferStartViewModel.onStepUpFailed(challenge.exception, challenge.errorCode, challenge.exception.localizedMessage, null)
                    }
                }, this@TransferStartFragment)
            }
        }
    }
}
