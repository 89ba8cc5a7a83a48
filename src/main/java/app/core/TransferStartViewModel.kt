/*
 * Holds the transfer form's state and turns the user's choices into a staged transfer. Each select
 * call fires a one-shot request carrying the current value so the screen can open a picker, and
 * the matching on...Selected or onAmountEntered call stores the result. continueTransfer builds a
 * Transfer from those values and submits it asynchronously through the transfer service. Success
 * posts the staged transfer for approval, a 401 with error code 9999 posts a step-up challenge,
 * and any other failure posts a retryable error.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanmetec.cpf.core.exception.CPFRuntimeException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

/**
 * The transfer form: the accounts, date and amount chosen, and the staging of the transfer at the
 * transfer server, which then goes to approval.
 */
class TransferStartViewModel : ViewModel() {

    /**
     * date is mutable and nullable; format renders it on the form, MM/dd/yyyy in the default made
     * by today().
     */
    class DateSelection(var date: Date?, val format: DateFormat)

    class TransferAuthentication(val transferAuthentication: Transfer, val exception: Exception, val errorCode: Int)

    class ErrorEvent(private val error: Exception, private val tag: String, private val retry: () -> Unit) {
        fun getError() = error
        fun getTag() = tag
        fun getRetry() = retry
    }

    class AlertEvent(val title: String?, val message: String, val confirmLabel: String, private val onConfirm: () -> Unit,
                     val cancelLabel: String, private val onCancel: () -> Unit) {
        private var handled = false
        fun confirmAction() = onConfirm
        fun cancelAction() = onCancel
        fun isHandled() = handled
        fun isHandled(handled: Boolean) {
            this.handled = handled
        }
    }

    class DialogEvent(private val exception: Exception, private val message: String?) {
        fun getException() = exception
        fun getMessage() = message
    }

    private val loading = MutableLiveData<Boolean>()
    private val clickListenersReady = MutableLiveData<Boolean>(true)
    private val fromAccountSelected = SingleLiveEvent2<Account>()
    private val toAccountSelected = SingleLiveEvent2<Account>()
    private val datePickerRequest = SingleLiveEvent2<Date>()
    private val amountRequest = SingleLiveEvent2<Double>()
    private val goBack = SingleLiveEvent2<Unit>()
    private val transferReview = SingleLiveEvent2<TransferData>()
    private val ineligibleAccounts = SingleLiveEvent2<Account>()
    private val ineligibleAccountsFrom = SingleLiveEvent2<Account>()
    private val transferApproval = SingleLiveEvent2<TransferData>()
    private val stepUpChallenge = SingleLiveEvent2<TransferAuthentication>()
    private val fromAccountDisplay = MutableLiveData<Account>()
    private val toAccountDisplay = MutableLiveData<Account>()
    /**
     * Starts at today, so a date exists even if the user never picks one.
     */
    private val dateSelection = MutableLiveData<DateSelection>(today())
    private val amount = MutableLiveData<Double>()
    private val restoreTitleEvent = SingleLiveEvent2<Unit>()
    private val disableTitleEvent = SingleLiveEvent2<Unit>()
    private val errorEvent = SingleLiveEvent2<ErrorEvent>()
    private val alertEvent = SingleLiveEvent2<AlertEvent>()
    private val dialogEvent = SingleLiveEvent2<DialogEvent>()

    fun getLoading(): LiveData<Boolean> = loading
    fun getClickListenersReady(): LiveData<Boolean> = clickListenersReady
    fun getFromAccountSelected(): LiveData<Account> = fromAccountSelected
    fun getToAccountSelected(): LiveData<Account> = toAccountSelected
    fun getDatePickerRequest(): LiveData<Date> = datePickerRequest
    fun getAmountRequest(): LiveData<Double> = amountRequest
    fun getGoBack(): LiveData<Unit> = goBack
    fun getTransferReview(): LiveData<TransferData> = transferReview
    fun getIneligibleAccounts(): LiveData<Account> = ineligibleAccounts
    fun getIneligibleAccountsFrom(): LiveData<Account> = ineligibleAccountsFrom
    fun getTransferApproval(): LiveData<TransferData> = transferApproval
    fun getStepUpChallenge(): LiveData<TransferAuthentication> = stepUpChallenge
    fun getFromAccountDisplay(): LiveData<Account> = fromAccountDisplay
    fun getToAccountDisplay(): LiveData<Account> = toAccountDisplay
    fun getDateSelection(): LiveData<DateSelection> = dateSelection
    fun getAmount(): LiveData<Double> = amount
    fun getRestoreTitleEvent(): LiveData<Unit> = restoreTitleEvent
    fun getDisableTitleEvent(): LiveData<Unit> = disableTitleEvent
    fun getErrorEvent(): LiveData<ErrorEvent> = errorEvent
    fun getAlertEvent(): LiveData<AlertEvent> = alertEvent
    fun getDialogEvent(): LiveData<DialogEvent> = dialogEvent

    /**
     * A date is asked for only where scheduled transfers are offered; else transfers are for today.
     */
    fun isSendOnRequired(): Boolean =
        FeatureFlags.getInstance().getBoolean("mbank.transfer.scheduled.transfer.enabled", true)

    fun getBottomDisclaimer(): String = Localizer.get("lang.transfer.label.bottomDisclaimer", "")

    fun selectFromAccount() {
        // Each select call first fires disableTitleEvent, then passes the current choice, which
        // may be null, to the screen.
        disableTitleEvent.call()
        fromAccountSelected.value = fromAccountDisplay.value
    }

    fun selectToAccount() {
        disableTitleEvent.call()
        toAccountSelected.value = toAccountDisplay.value
    }

    fun selectSendOn() {
        disableTitleEvent.call()
        // Null when dateSelection was set to null, in which case the picker gets no starting date.
        datePickerRequest.value = dateSelection.value?.date
    }

    fun selectAmount() {
        disableTitleEvent.call()
        amountRequest.value = amount.value
    }

    fun onFromAccountSelected(account: Account) {
        fromAccountDisplay.value = account
    }

    fun onToAccountSelected(account: Account) {
        toAccountDisplay.value = account
    }

    fun onAmountEntered(entered: Double) {
        amount.value = entered
    }

    fun onDateSelected(selection: DateSelection?) {
        dateSelection.value = selection
    }

    /**
     * The account's number and its available balance, the second line of its row.
     */
    fun getAccountParts(account: Account, depositFrom: AccountListView.DepositFrom): Array<String?> =
        arrayOf(account.getNumberText(account), account.getDetail(AccountAdapter.AVAILABLE_BALANCE)?.value)

    /**
     * Stages the transfer at the transfer server; once it is staged it goes to approval.
     */
    fun continueTransfer(): Boolean {
        // If from, to or amount is missing, the method returns false and submits nothing. A
        // missing date does not stop it, because the date falls back to now.
        val from = fromAccountDisplay.value ?: return false
        val to = toAccountDisplay.value ?: return false
        val entered = amount.value ?: return false
        val transfer = Transfer()
        transfer.fromAccountToken = from.id
        transfer.toAccountToken = to.id
        // Two decimals in the US locale keep a dot as the separator whatever the device locale:
        // 25.0 becomes "25.00" and 1234.5 becomes "1234.50", with no grouping.
        transfer.amount = String.format(Locale.US, "%.2f", entered)
        // Sent as year-month-day with dashes, whatever format DateSelection uses for display.
        transfer.transferDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateSelection.value?.date ?: Date())
        submit(transfer, from, to)
        // True means a submission started, not that it succeeded; the outcome arrives through
        // LiveData.
        return true
    }

    private fun submit(transfer: Transfer, from: Account, to: Account) {
        // Loading is turned on here and off in both callbacks, so a retry through submit turns it
        // on again.
        loading.value = true
        val service = PluginRegistry.getInstance().getPlugin(TransferService::class.java)
        AsyncCallFactory(service).submit(Callable { service.submitTransfer(SubmitTransferRequest(transfer)) },
            object : Callback2<SubmitTransferResponse> {
                override fun onSuccess(response: SubmitTransferResponse) {
                    loading.value = false
                    // The server's transfer replaces the one that was built, paired with the
                    // accounts captured for this call rather than the current display values.
                    transferApproval.value = TransferData(response.transfer, from, to)
                }

                override fun onError(e: Exception) {
                    loading.value = false
                    // Only HTTP 401 with errorCode 9999 asks for step-up. A 401 with another code,
                    // or any other failure, becomes a retryable error tagged
                    // transfer.approve.error.
                    if (e is CPFRuntimeException && e.httpStatus == 401 && e.errorCode == 9999) {
                        stepUpChallenge.value = TransferAuthentication(transfer, e, e.errorCode)
                    } else {
                        // Retry resubmits this call's transfer and accounts.
                        errorEvent.value = ErrorEvent(e, "transfer.approve.error") { submit(transfer, from, to) }
                    }
                }
            })
    }

    fun onStepUpSuccess(transfer: Transfer) {
        // Resubmits with the accounts now on display; if either has been cleared, nothing is sent.
        submit(transfer, fromAccountDisplay.value ?: return, toAccountDisplay.value ?: return)
    }

    fun onStepUpFailed(exception: Exception, errorCode: Int, message: String?, tag: String?) {
        dialogEvent.value = DialogEvent(exception, message)
    }

    fun buildReviewArg(transferData: TransferData): Any = transferData

    fun clearState() {
        // Clears the accounts and the amount and sets the date back to today.
        fromAccountDisplay.value = null
        toAccountDisplay.value = null
        amount.value = null
        dateSelection.value = today()
    }

    /**
     * Each call makes a new Date at the current time and a new formatter.
     */
    private fun today() = DateSelection(Date(), SimpleDateFormat("MM/dd/yyyy", Locale.US))
}
