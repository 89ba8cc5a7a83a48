package app.core;

import java.util.List;

/**
 * The body of a managed-account list request: the account types asked for.
 */
public class CreditCardRequest {
    private final List<String> accountTypes;

    public CreditCardRequest(List<String> accountTypes) {
        this.accountTypes = accountTypes;
    }
}
