package app.core;

/** Told when a receipt could not be opened from a bank transaction. */
public interface DRReceiptStatusCallback {
    void onReceiptNavigationFailure(Exception exception);
}
