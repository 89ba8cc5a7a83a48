package app.core;

/**
 * The transfer that a call named, as it was.
 */
public class FetchTransferResponse extends DeviceCompat {
    private Transfer transfer;

    public Transfer getTransfer() {
        return transfer;
    }
}
