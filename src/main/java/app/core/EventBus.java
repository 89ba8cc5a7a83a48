package app.core;

/**
 * The app's event bus: the served EventBus 2.4 (de.greenrobot.event), one default instance.
 */
public class EventBus extends de.greenrobot.event.EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }
}
