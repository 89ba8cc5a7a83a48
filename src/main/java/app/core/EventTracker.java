package app.core;

import analytics.AnalyticsTracker;

/** The tips screens' name for the capture analytics tracker. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public void track(TipsEvent event) {
        AnalyticsTracker.INSTANCE.trackEvent(event);
    }
}
