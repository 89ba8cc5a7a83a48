package app.core;

/**
 * A check deposit as it is being entered: its amount, then the account it goes into.
 */
public class DepositInput {
    private final Double amount;
    private Account account;

    public DepositInput(Double amount) {
        this.amount = amount;
    }

    public Double getAmount() {
        return amount;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
