/*
 * Shows a notice screen for a pending transfer, sends the user's accept or cancel choice to a
 * shared view model, and reacts to the events that view model emits. onViewCreated hands the input
 * TransferData to the view model before setComponents and observer registration, and the accept
 * and cancel handlers later read transferData.transfer.id from it. The observers turn view-model
 * output into progress display, messages, navigation, retryable error handling and alert dialogs.
 * When callAuthorize emits a transfer id, a step-up challenge starts, and its listener leaves the
 * step-up flow before cancelling or approving that same transfer.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class ApproveFragment : MBankFINoticeFragment() {

    /**
     * The view model is scoped to the host activity, so screens in that activity share one
     * instance; first access before the fragment is attached fails on activity!!.
     */
    private val approveViewModel: TransferActionViewModel by lazy {
        ViewModelProviders.of(activity!!).get(TransferActionViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the input data is not a TransferData.
        val transferData: TransferData = getInputData() as TransferData
        approveViewModel.transferData = transferData
        approveViewModel.setComponents()
        registerObservers()
    }

    override fun onCancelClicked() {
        approveViewModel.cancelTransferClicked(approveViewModel.transferData.transfer.id)
    }

    override fun onAcceptClicked() {
        approveViewModel.approveTransferClicked(approveViewModel.transferData.transfer.id)
    }

    /**
     * Register observers for the various events that the view model emits
     */

    private fun registerObservers() {

        // A null value matches neither branch, so the progress indicator keeps its current state.
        approveViewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean? ->

            if (isLoading == true) {
                mBankNavViewModel.showProgress()
            } else if (isLoading == false) {
                mBankNavViewModel.hideProgress()
            }
        }

        approveViewModel.contentInWebView.observe(viewLifecycleOwner) { content: String? ->

            if (content != null) {
                showMessage(content);
            }
        }

        approveViewModel.navigateFinish.observe(viewLifecycleOwner) {

            Navigator.finish(activity)
        }

        approveViewModel.navigateFinishWithPosAck.observe(viewLifecycleOwner) { transferData: TransferData? ->

            if (transferData != null) {
                NavigationHelper.pushWithArg(activity, approveViewModel.createPosAck(transferData))
            }
        }

        approveViewModel.navigateFinishWithStepUp.observe(viewLifecycleOwner) { step: AuthFlow.AuthStep ->

            NavigationHelper.pushWithArgAndTag(activity, step, "step.up.flow")
        }

        approveViewModel.navigateFinishWithFINotice.observe(viewLifecycleOwner) { outcome: NoticeFragment.NoticeOutcome ->
            NavigationHelper.pushWithArgAndTag(activity, outcome, "notice.flow")
        }

        // A named observer class is used here so that each emitted id can build a StepUpListener
        // bound to that id.
        approveViewModel.callAuthorize.observe(
            viewLifecycleOwner,
            StepUpObserver()
        )

        approveViewModel.errorEvents.observe(viewLifecycleOwner) { event ->

            if (event != null) {

                val exception = event.exception
                val retryAction = event.retryAction
                // The error is first offered to the retry handler, with the optional retry action
                // wrapped as a Runnable; fallbackAction runs only when that handler returns false.
                if (!ActivityUtils.handleRetryableError(exception, activity,
                        retryAction?.let { Runnable(it) })
                ) {
                    event.fallbackAction.invoke()
                }
            }
        }
        approveViewModel.alertData.observe(viewLifecycleOwner) { iAlertEvent ->

            if (iAlertEvent != null) {

                this@ApproveFragment.showAlertDialogFragment(
                    iAlertEvent.message.orEmpty(),
                    iAlertEvent.title,
                    iAlertEvent.buttonText,
                    {
                        // The confirm callback runs first, and the event is then flagged consumed.
                        iAlertEvent.onConfirm.invoke()
                        iAlertEvent.consumed = true
                    }
                )
            }
        }
    }


    /**
     * Only a context that is a FlowHost receives the CANCEL step under the step-up tag; any other
     * context is left unchanged.
     */
    private fun exitStepUpFlow(context: Context) {

        if (context is FlowHost) {
            NavigationHelper.pushWithArgAndTag(
                context,
                AuthFlow.AuthStep.CANCEL,
                "step.up.flow"
            )
        }
    }

    /**
     * Every outcome leaves the step-up flow first; success approves the transfer, while cancel and
     * error both cancel it, always using the id captured when the challenge started.
     */
    private inner class StepUpListener(private val transferId: String) : MFAAuthenticationListener {

        override fun onCancel(context: Context) {

            exitStepUpFlow(context)

            approveViewModel.cancelTransferClicked(transferId)
        }

        override fun onError(context: Context) {

            exitStepUpFlow(context)

            approveViewModel.cancelTransferClicked(transferId)
        }

        override fun onSuccess(context: Context) {

            exitStepUpFlow(context)

            approveViewModel.approveTransferClicked(transferId)
        }
    }

    private inner class StepUpObserver : Observer<String> {
        override fun onChanged(transferId: String?) {

            // Null ids are ignored; each non-null id starts a new step-up challenge owned by this
            // fragment.
            if (transferId != null) {
                AuthFlow.start(
                    context,
                    AuthFlow.AuthChallenge.STEP_UP_CHALLENGE,
                    StepUpListener(transferId),
                    this@ApproveFragment
                )
            }
        }
    }
}
