package app.core;

/** Told how the receipt SDK's start went. */
public interface SDKStatusCallback {
    void onStatusChanged(SDKInitializationStatus status);
}
