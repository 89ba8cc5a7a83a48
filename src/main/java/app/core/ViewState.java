package app.core;

/**
 * The body of a transfer call: the transfer, and the id of the one it changes.
 */
public class ViewState extends BaseModel {
    private String transferId;
    private Transfer transfer;

    public ViewState(String transferId, Transfer transfer) {
        this.transferId = transferId;
        this.transfer = transfer;
    }

    public String getTransferId() {
        return transferId;
    }
}
