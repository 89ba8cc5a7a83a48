package analytics;

import app.core.ExceptionLogger;

/**
 * The capture screens' analytics tracker; the tips screens and the manual overlay reach the same
 * tracker under the names app.core.EventTracker and core.EventTracker. It logs each event.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public void trackEvent(Enum<?> event) {
        ExceptionLogger.logInfo("capture event " + event.name());
    }
}
