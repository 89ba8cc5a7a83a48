package app.core;

/**
 * A change to a staged or scheduled transfer: its approval (status confirmed), or an edit.
 */
public class UpdateTransferRequest extends TransferForm {
    private Transfer transfer;
    private Boolean update;

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public Boolean isUpdate() {
        return update;
    }

    public ViewState getViewState() {
        return new ViewState(transfer.getId(), transfer);
    }
}
