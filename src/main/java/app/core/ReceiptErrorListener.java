package app.core;

/** Told of a receipt plugin action's error. */
public interface ReceiptErrorListener {
    void onError(Exception e);
}
