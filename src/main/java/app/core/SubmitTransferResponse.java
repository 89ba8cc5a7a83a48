package app.core;

/**
 * The staged transfer, as the server checked it.
 */
public class SubmitTransferResponse extends BaseModel {
    private Transfer transfer;

    public Transfer getTransfer() {
        return transfer;
    }
}
