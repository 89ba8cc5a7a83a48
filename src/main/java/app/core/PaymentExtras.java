package app.core;

import android.content.Intent;

/**
 * The payment that a payment result intent carries.
 */
final class PaymentExtras {

    private final Intent intent;

    PaymentExtras(Intent intent) {
        this.intent = intent;
    }

    PaymentActivity.Payment getPayment() {
        return (PaymentActivity.Payment) intent.getSerializableExtra(PaymentActivity.EXTRA_PAYMENT);
    }
}
