/*
 * Result wrapper for one Payment; getData and getPaymentValue both return it, or null when none
 * was set.
 */
package app.core;

public class PaymentWrapper extends ResultBase {
    private Payment payment;

    @Override
    public Object getData() {
        return getPaymentValue();
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Payment getPaymentValue() {
        return getPayment();
    }
}
