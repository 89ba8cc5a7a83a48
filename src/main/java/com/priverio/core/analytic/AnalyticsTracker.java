package com.priverio.core.analytic;

import java.util.Map;

/** Sends analytics events, with the super properties set so far, to the host's listener. */
public interface AnalyticsTracker {
    void addSuperProperty(String key, String value);

    void trackEvent(AnalyticsEvent event, Map<String, Object> properties);

    void trackEvent(AnalyticsEvent event);
}
