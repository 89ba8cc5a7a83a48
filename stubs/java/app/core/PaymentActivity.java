/*
 * Stand-in for the payments SDK's payment screen, which no registry serves: nothing in the app
 * starts it. Its result carries the payment under EXTRA_PAYMENT, and the result check logs under
 * its name.
 */
package app.core;

import android.app.Activity;

import java.io.Serializable;

public class PaymentActivity extends Activity {

    static final String EXTRA_PAYMENT = "PaymentActivity.EXTRA_PAYMENT";

    /**
     * A payment handed back by the screen: valid with an amount above zero and a currency.
     */
    static class Payment implements Serializable {
        private final double amount;
        private final String currency;

        Payment(double amount, String currency) {
            this.amount = amount;
            this.currency = currency;
        }

        boolean isValid() {
            return amount > 0 && currency != null;
        }
    }
}
