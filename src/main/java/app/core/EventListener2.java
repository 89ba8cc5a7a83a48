package app.core;

/**
 * Defines a listener interface defining callback methods for an event tracking listener.
 */
public interface EventListener2 {

    /**
     * The callback method executes on an event received by an event listener.
     * @param event An event which is consumed by an event listener
     */
    void onEventReceived(TrackingEvent event);
}
