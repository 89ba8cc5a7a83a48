package app.core;

/**
 * How a checkout is paid.
 */
enum PaymentType {
    PayPal
}
