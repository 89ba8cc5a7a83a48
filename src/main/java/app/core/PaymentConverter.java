package app.core;

/**
 * Converts a PaymentSource into the PaymentDisplay form used for showing it.
 */
public interface PaymentConverter extends Repository {
    PaymentDisplay convert(PaymentSource payment);
}
