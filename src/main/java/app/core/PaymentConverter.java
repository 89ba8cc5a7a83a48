package app.core;

/**
 * Fetches the receipt-server token that a request asks the bank for.
 */
public interface PaymentConverter extends Repository {
    GetAuthenticationTokenResponse convert(GetAuthenticationTokenRequest payment);
}
