/*
 * Validates a payment result intent. It passes only if its extras hold a payment whose isValid is
 * true. The verdict goes to validateExtra, and PaymentActivity's name is used as the log tag.
 */
package app.core;

import android.content.Intent;

final class PaymentResultTask extends IntentValidator {

    PaymentResultTask(Intent intent, ValidatorCallbacks callbacks) {
        super(intent, callbacks);
    }

    @Override
    final boolean isPaymentValid() {
        PaymentExtras payment = new PaymentExtras(this.intent);
        boolean retVal = payment.getPayment() != null && payment.getPayment().isValid();
        this.validateExtra(retVal, "PaymentActivity.EXTRA_PAYMENT");
        return retVal;
    }

    @Override
    protected final String getLogTag() {
        return PaymentActivity.class.getSimpleName();
    }
}
