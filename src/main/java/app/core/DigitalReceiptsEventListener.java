package app.core;

/** Told when the receipt SDK tracks a user event. */
public interface DigitalReceiptsEventListener {
    void onEventTracked();
}
