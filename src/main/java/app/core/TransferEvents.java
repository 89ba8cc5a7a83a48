/*
 * Holds the LiveData that transfer screens observe for loading, alerts and errors, along with the
 * alert and error payload types. Two getters return the same alert object, so a value posted
 * through either reaches observers of both. An alert carries a consumed flag that an observer sets
 * once it has shown the alert, as the transfer activity screen does, so an alert delivered again
 * is not shown twice.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the transfer screens' view models tell their screens: loading, alerts and errors.
 */
public class TransferEvents extends ViewModel {
    /**
     * These MutableLiveData objects are handed out directly, so any holder of this view model can
     * post to them.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>();
    private final MutableLiveData<AlertEvent> alertData = new MutableLiveData<AlertEvent>();
    private final MutableLiveData<ErrorEvent> errorEvents = new MutableLiveData<ErrorEvent>();

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<AlertEvent> getAlertData() {
        return alertData;
    }

    public MutableLiveData<AlertEvent> getAlertEvent() {
        return alertData;
    }

    public MutableLiveData<ErrorEvent> getErrorEvents() {
        return errorEvents;
    }

    /**
     * An alert with a confirm button, and optionally a cancel button.
     */
    public static class AlertEvent {
        private final String title;
        private final String message;
        private final String buttonText;
        private final Function0<Unit> onConfirm;
        private final String cancelText;
        private final Function0<Unit> onCancel;
        /**
         * Starts false; the observer sets it after showing the alert.
         */
        private boolean consumed;

        /**
         * mask and marker are the Kotlin default-argument form's: bit 16 leaves out cancelText,
         * bit 32 onCancel.
         */
        public AlertEvent(String title, String message, String buttonText, Function0<Unit> onConfirm,
                          String cancelText, Function0<Unit> onCancel, int mask, Object marker) {
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
            this.onConfirm = onConfirm;
            // A set bit drops the argument that was passed. For example, mask 48 (16 plus 32)
            // nulls both the cancel text and the cancel action, and mask 0 keeps both.
            this.cancelText = (mask & 16) != 0 ? null : cancelText;
            this.onCancel = (mask & 32) != 0 ? null : onCancel;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getButtonText() {
            return buttonText;
        }

        public Function0<Unit> getOnConfirm() {
            return onConfirm;
        }

        public String getCancelText() {
            return cancelText;
        }

        public Function0<Unit> getOnCancel() {
            return onCancel;
        }

        public boolean getConsumed() {
            return consumed;
        }

        public void setConsumed(boolean consumed) {
            this.consumed = consumed;
        }
    }

    /**
     * An error, what retrying it runs, and what runs when no one handles it.
     */
    public static class ErrorEvent {
        private final Exception exception;
        private final Function0<Unit> retryAction;
        private final Function0<Unit> fallbackAction;

        public ErrorEvent(Exception exception, Function0<Unit> retryAction, Function0<Unit> fallbackAction) {
            this.exception = exception;
            this.retryAction = retryAction;
            this.fallbackAction = fallbackAction;
        }

        public Exception getException() {
            return exception;
        }

        public Function0<Unit> getRetryAction() {
            return retryAction;
        }

        public Function0<Unit> getFallbackAction() {
            return fallbackAction;
        }
    }

    /**
     * Handles the errors of the transfer screens.
     */
    public static class ErrorHandler {
    }
}
