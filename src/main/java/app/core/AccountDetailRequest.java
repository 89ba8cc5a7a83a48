package app.core;

/**
 * Names one account, and the account it is linked to, for the accounts service.
 */
public class AccountDetailRequest {
    private String accountId;
    private String linkedAccountId;
    private String creditCardId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLinkedAccountId() {
        return linkedAccountId;
    }

    public void setLinkedAccountId(String linkedAccountId) {
        this.linkedAccountId = linkedAccountId;
    }

    public String getCreditCardId() {
        return creditCardId;
    }
}
