package app.core;

/**
 * Hears how a checkout payment ended when it did not succeed.
 */
interface PaymentStatusListener {

    void onPaymentCancelled();

    void onPaymentFailed(ServiceError error);
}
