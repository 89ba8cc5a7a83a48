package com.priverio.core.analytic;

/** An analytics event: its name, the SDK feature it belongs to, and its full domain name. */
public interface AnalyticsEvent {
    String getEventName();

    String getDomainName();

    String getFeature();
}
