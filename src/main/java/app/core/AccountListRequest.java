package app.core;

/**
 * Asks the managed-account service for the accounts of an account request's types.
 */
public class AccountListRequest {
    private final CreditCardRequest requestBody;

    public AccountListRequest(AccountRequest request) {
        requestBody = new CreditCardRequest(request.getAccountTypes());
    }

    public CreditCardRequest getRequestBody() {
        return requestBody;
    }
}
