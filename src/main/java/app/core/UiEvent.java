package app.core;

import android.app.Activity;

/**
 * A user-interface event, such as a successful login, on the screen it happened on.
 */
public class UiEvent {
    private Activity activity;
    private String eventName;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
