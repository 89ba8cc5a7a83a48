/*
 * Keeps super properties in a map. For each event it hands the listener the event, that event's
 * own properties and a copy of the super properties.
 */
package com.priverio.core.analytic;

import java.util.HashMap;
import java.util.Map;

/** Hands the SDK's analytics events, with the super properties, to the host's listener, if any. */
public class DefaultAnalyticsTracker implements AnalyticsTracker {
    private final OnTrackEventListener listener;
    /**
     * A plain HashMap. Because each event gets a copy, a listener that keeps the map does not see
     * properties added later.
     */
    private final Map<String, Object> superProperties = new HashMap<>();

    public DefaultAnalyticsTracker(OnTrackEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void addSuperProperty(String key, String value) {
        superProperties.put(key, value);
    }

    @Override
    public void trackEvent(AnalyticsEvent event, Map<String, Object> properties) {
        // With no listener, every event is dropped. The map of event properties is passed on as
        // given.
        if (listener != null) {
            listener.trackEvent(event, properties, new HashMap<>(superProperties));
        }
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        trackEvent(event, new HashMap<String, Object>());
    }
}
