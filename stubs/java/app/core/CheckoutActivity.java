/*
 * Stand-in for the payments SDK's checkout screen, which no registry serves: the first commit
 * holds only its helpers (button and dialog listeners, the payment callbacks, the payment
 * service's connection). Nothing in the app starts it. It has the members those helpers call and
 * takes no payment: proceeding ends the screen unpaid.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public class CheckoutActivity extends Activity {

    static final String TAG = "CheckoutActivity";

    PaymentType paymentType;
    PaymentView paymentView;
    PaymentService paymentService;
    Object shippingAddress;

    /**
     * The bound payment service is ready: the pay button can be used.
     */
    static void access$7100(CheckoutActivity activity) {
        activity.paymentView.setButtonEnabled(true);
    }

    /**
     * The shipping address picked from the chooser.
     */
    static void access$7200(CheckoutActivity activity, ArrayList addresses, int index) {
        activity.shippingAddress = addresses.get(index);
    }

    /**
     * Takes no payment: the screen ends unpaid.
     */
    void proceed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The stand-in shows no progress to dismiss.
     */
    void dismissProgress() {
    }

    void onDialogConfirmed() {
        finish();
    }

    /**
     * The checkout's pay button.
     */
    static final class PaymentView {
        private final View button;

        PaymentView(View button) {
            this.button = button;
        }

        void setButtonEnabled(boolean enabled) {
            button.setEnabled(enabled);
        }
    }
}
