package app.core;

/**
 * The served EventBus 2.4 (de.greenrobot.event) under the short names one SDK screen uses; its
 * default is the one bus that EventBus.getDefault() gives.
 */
public class gB extends de.greenrobot.event.EventBus {

    /** The default bus. */
    public static gB ˏ() {
        return EventBus.getDefault();
    }

    /** Whether the subscriber is registered. */
    public boolean ˋ(Object subscriber) {
        return isRegistered(subscriber);
    }

    /** Unregisters the subscriber. */
    public void ˊ(Object subscriber) {
        unregister(subscriber);
    }
}
