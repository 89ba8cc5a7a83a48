/*
 * Holds the linked account's id and the new account's holder name, institution name, account
 * number and routing number.
 */
package app.core;

/**
 * A new external account to link to one of the user's accounts.
 */
public class ExternalAccountRequest {
    private final String linkedAccountId;
    private final String nameOnAccount;
    private final String fiName;
    private final String accountNumber;
    private final String routingNumber;

    /**
     * Stores the five values in argument order with no checks, so null or empty values are kept as
     * they are.
     */
    public ExternalAccountRequest(String linkedAccountId, String nameOnAccount, String fiName, String accountNumber, String routingNumber) {
        this.linkedAccountId = linkedAccountId;
        this.nameOnAccount = nameOnAccount;
        this.fiName = fiName;
        this.accountNumber = accountNumber;
        this.routingNumber = routingNumber;
    }
}
