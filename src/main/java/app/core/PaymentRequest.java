package app.core;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * A payment to a credit card: the card, the account it is paid from and the amount, built up by
 * the payment form and sent when it is approved.
 */
public class PaymentRequest {
    private Account fromAccount;
    private Account toAccount;
    private double amount;
    private boolean success;
    /** The accounts a payment may come from; not sent. */
    private transient List<Account> fromAccounts;
    private transient ViewState viewState = new ViewState(null, null);

    public PaymentRequest(List<Account> fromAccounts) {
        this.fromAccounts = fromAccounts;
        if (fromAccounts.size() == 1) {
            fromAccount = fromAccounts.get(0);
        }
    }

    public List<Account> getFromAccounts() {
        return fromAccounts;
    }

    public Account getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(Account fromAccount) {
        this.fromAccount = fromAccount;
    }

    public Account getToAccount() {
        return toAccount;
    }

    public void setToAccount(Account toAccount) {
        this.toAccount = toAccount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        viewState.setFormattedAmount(NumberFormat.getCurrencyInstance(Locale.US).format(amount));
    }

    public ViewState getViewState() {
        return viewState;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
