package app.core;

/**
 * Where a transfer stands, as the server names it.
 */
public enum TransferStatus {
    posted, pending, scheduled, confirmed
}
