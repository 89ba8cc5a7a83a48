package com.priverio.core.analytic;

import java.util.Map;

/** Where the SDK reports its analytics events. */
public interface OnTrackEventListener {
    void trackEvent(AnalyticsEvent event, Map<String, Object> properties, Map<String, Object> superProperties);

    void onDestroy();
}
