/*
 * Builds payment outcome results and shows alert dialogs for transfer errors, with the dialog
 * texts looked up through Localizer with an English fallback. showScheduleSuccess marks the
 * request as successful, clears the activity title and returns a BackResult that carries a
 * confirmation message and the request. showError first lets ActivityUtils handle the exception
 * and only falls back to the generic transfer error dialog when that returns false.
 * showTransferError and showMessage display the dialog under a fragment tag.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

public class PaymentDialogs extends BaseNavFragment {
    public static BackResult showScheduleSuccess(FragmentActivity activity, PaymentRequest paymentRequest) {
        paymentRequest.setSuccess(true);
        activity.setTitle("");
        ViewState viewState = paymentRequest.getViewState();
        BackResult componentResult = new BackResult(Localizer.get(
                "lang.creditcard.label.scheduleSuccess",
                "Your payment was successfully scheduled"));

        // The format string takes three %s values in order: the formatted amount, the source
        // account's display name and the destination account's display name.
        componentResult.setMessage(String.format(Localizer.get("lang.creditcard.message.confirmation", "Payment of %s from %s to %s"),
                viewState.getFormattedAmount(),
                paymentRequest.getFromAccount().getDisplayName(),
                paymentRequest.getToAccount().getDisplayName()));


        componentResult.setPaymentRequest(paymentRequest);
        return componentResult;
    }

    public static void showMessage(String message, String tag, Context context) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException; the
        // dialog is shown through its support fragment manager under the given tag.
        FragmentActivity activity = (FragmentActivity) context;
        BaseDialogFragment.fromBuilder(
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setMessage(message)
                        .setPositiveButton(Localizer.get("lang.common.action.close", "Close"), null))
                .show(activity.getSupportFragmentManager(), tag);
    }

    public static void showError(Context context, Exception e) {
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        // A true result means the exception was already dealt with, so no dialog is shown.
        if (ActivityUtils.handleException(e, fragmentActivity)) {
            return;
        }
        showTransferError(context);
    }

    public static void showTransferError(Context context) {
        String message = Localizer.get("lang.error.1503", "Your transfer could not be processed at this time. Try again or come back later.");
        showMessage(message, "transfer.approve.error", context);
    }

}
