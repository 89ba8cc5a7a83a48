package app.core;

import java.util.List;

/**
 * A transfer on its way through review and approval, with the accounts it is between.
 */
public class TransferData {
    private Transfer transfer;
    private final Account fromAccount;
    private final Account toAccount;
    private List<AccountDetail> passthruDetails;
    private int state;

    public TransferData(Transfer transfer, Account fromAccount, Account toAccount) {
        this.transfer = transfer;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
    }

    public Transfer getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public Account getFromAccount() {
        return fromAccount;
    }

    public Account getToAccount() {
        return toAccount;
    }

    public void setPassthruDetails(List<AccountDetail> passthruDetails) {
        this.passthruDetails = passthruDetails;
    }

    /**
     * 1 once the transfer is approved.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Accounts must be read again once an approved transfer has moved money.
     */
    public Boolean isRefreshCache() {
        return state == 1;
    }

    /**
     * What the user approves: "Transfer $25.00 from Everyday Checking to High Yield Savings on
     * 12/17/2026."
     */
    public String getTransferDescription() {
        return String.format(Localizer.get("lang.transfer.message.review", "Transfer %s from %s to %s on %s."),
                transfer.getDisplayAmount(), fromAccount.getDisplayName(), toAccount.getDisplayName(),
                transfer.getDisplayDate());
    }
}
