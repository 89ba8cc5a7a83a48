/*
 * Receives payment outcomes for the checkout activity: a cancellation moves the flow on through
 * proceed, while a failure hides progress and shows a localized error message.
 */
package app.core;

final class PaymentCallbacks implements PaymentStatusListener {

    private CheckoutActivity activity;

    PaymentCallbacks(CheckoutActivity p) {
        activity = p;
    }

    @Override
    public final void onPaymentCancelled() {
        String tag = CheckoutActivity.TAG;
        activity.proceed();
    }

    @Override
    public final void onPaymentFailed(ServiceError error) {
        activity.dismissProgress();

        DialogHelper.showMessage(activity, LocalizedStrings.getErrorMessage(error.code), 1);

        // The payment button is re-enabled after a failure, except for PayPal.
        if (activity.paymentType != PaymentType.PayPal) {
            activity.paymentView.setButtonEnabled(true);
        }
    }
}
