/*
 * Request model pairing a Transfer with a removeStaged flag; the Boolean wrapper lets an unset
 * flag stay null rather than false.
 */
package app.core;

public class RemoveStagedTransferRequest extends BaseModel{
    private Transfer transfer;
    private Boolean removeStaged;

    public Transfer getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public Boolean getRemoveStaged() {
        return removeStaged;
    }

    public void setRemoveStaged(Boolean removeStaged) {
        this.removeStaged = removeStaged;
    }
}
