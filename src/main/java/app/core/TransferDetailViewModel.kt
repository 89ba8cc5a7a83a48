/*
 * Cancels a transfer by id and reports its progress and outcome through LiveData. cancelTransfer
 * turns loading on, sends a delete request through a registered async service plugin, and turns
 * loading off on either outcome. Success fires a one-shot cancelled event. Failure fires an error
 * event whose fallback posts a localized alert, so that alert appears only when something runs the
 * fallback.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A transfer's detail screen: cancelling a scheduled transfer at the transfer server.
 */
class TransferDetailViewModel : ViewModel() {

    /**
     * Pairs the failure with a fallback; the only fallback built here posts the cancel-failure
     * alert.
     */
    class ErrorEvent(private val error: Exception, private val onUnhandled: () -> Unit) {
        fun getError() = error
        fun getOnUnhandled() = onUnhandled
    }

    class AlertEvent(private val title: String?, private val message: String, private val positiveText: String,
                     private val positiveAction: () -> Unit, private val negativeText: String?,
                     private val negativeAction: () -> Unit) {
        /**
         * Lets an observer mark the alert as shown, so the alert can be skipped if it is delivered
         * again.
         */
        private var handled = false
        fun getTitle() = title
        fun getMessage() = message
        fun getPositiveText() = positiveText
        fun getPositiveAction() = positiveAction
        fun getNegativeText() = negativeText
        fun getNegativeAction() = negativeAction
        fun isHandled() = handled
        fun setHandled(handled: Boolean) {
            this.handled = handled
        }
    }

    private val loading = MutableLiveData<Boolean>()
    private val transferCancelled = SingleLiveEvent2<Unit>()
    private val errorEvent = SingleLiveEvent2<ErrorEvent>()
    private val alertEvent = SingleLiveEvent2<AlertEvent>()

    fun getLoading(): LiveData<Boolean> = loading
    fun getTransferCancelled(): LiveData<Unit> = transferCancelled
    fun getErrorEvent(): LiveData<ErrorEvent> = errorEvent
    fun getAlertEvent(): LiveData<AlertEvent> = alertEvent

    fun cancelTransfer(transferId: String) {
        loading.value = true
        val request = DeleteTransferRequest()
        request.setTransferId(transferId)
        PluginRegistry.getInstance().getPlugin(AsyncServiceCalls2::class.java).fetchConfigAsync(request,
            object : Callback2<DeviceCompat> {
                override fun onSuccess(result: DeviceCompat) {
                    // In both branches loading is cleared before the outcome event is fired.
                    loading.value = false
                    transferCancelled.call()
                }

                override fun onError(e: Exception) {
                    loading.value = false
                    errorEvent.value = ErrorEvent(e) {
                        alertEvent.value = AlertEvent(LocalizedStrings.getString("lang.common.label.error", "Error"),
                            LocalizedStrings.getString("lang.error.1512",
                                "The transfer could not be canceled at this time. Try again or come back later."),
                            LocalizedStrings.getString("lang.common.action.ok", "OK"), {}, null, {})
                    }
                }
            })
    }
}
