package com.priverio.core.analytic;

/**
 * An event's domain name: the SDK, its feature and the event's name, as "sdk.feature.event".
 */
public class DomainNameBuilder {

    private final AnalyticsEvent event;

    public DomainNameBuilder(AnalyticsEvent event) {
        this.event = event;
    }

    public String build() {
        return "sdk." + event.getFeature() + "." + event.getEventName();
    }
}
