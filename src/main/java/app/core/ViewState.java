package app.core;

/**
 * The body of a transfer call: the transfer, and the id of the one it changes.
 */
public class ViewState extends BaseModel {
    private String transferId;
    private Transfer transfer;
    private String formattedAmount;

    public ViewState(String transferId, Transfer transfer) {
        this.transferId = transferId;
        this.transfer = transfer;
    }

    public String getTransferId() {
        return transferId;
    }

    /** The amount as the confirmation shows it. */
    public String getFormattedAmount() {
        return formattedAmount;
    }

    public void setFormattedAmount(String formattedAmount) {
        this.formattedAmount = formattedAmount;
    }
}
