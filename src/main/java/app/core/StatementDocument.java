package app.core;

/**
 * An account row of the statements landing; tapping it opens the account's documents.
 */
public class StatementDocument extends BaseDocumentListItem implements StatementsAccount {
    private final String accountNumber;

    public StatementDocument(StatementAccount account) {
        super(account.getName());
        this.accountNumber = account.getId();
    }

    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public boolean isAccount() {
        return true;
    }
}
