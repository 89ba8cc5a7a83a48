package app.core;

/**
 * What the account detail screen shows: an account, and the account it is linked to, if any.
 */
public class AccountDetailInput {
    private final Account payee;
    private final Account linkedAccount;

    public AccountDetailInput(Account payee, Account linkedAccount) {
        this.payee = payee;
        this.linkedAccount = linkedAccount;
    }

    public Account getPayee() {
        return payee;
    }

    public Account getLinkedAccount() {
        return linkedAccount;
    }
}
