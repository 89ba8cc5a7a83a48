/*
 * Lists the capture-screen actions as analytics events, all under the feature "capture". SELECT
 * uses a literal name, and every other constant takes its name from the matching CaptureEventNames
 * constant through getFuseEventName. The tracker reads the event name, the feature and a domain
 * name that DomainNameBuilder builds from the event itself.
 */
package com.priverio.ui.tracker.events;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

import common.CaptureEventNames;

/**
 * Events for tracking user activity in a capture screen.
 */
public enum CaptureEvents implements AnalyticsEvent {
    /**
     * SELECT has no CaptureEventNames counterpart here, so its name is written out directly.
     */
    SELECT("select"),
    OPEN_GALLERY(CaptureEventNames.OPEN_GALLERY.getFuseEventName()),
    CLOSE_CAPTURE(CaptureEventNames.CLOSE_CAPTURE.getFuseEventName()),
    CLOSE_PREVIEW(CaptureEventNames.CLOSE_PREVIEW.getFuseEventName()),
    USE_PREVIEW_IMAGE(CaptureEventNames.USE_PREVIEW_IMAGE.getFuseEventName()),
    CROP_IMAGE(CaptureEventNames.CROP_IMAGE.getFuseEventName()),
    DELETE_CAPTURE_PREVIEW(CaptureEventNames.DELETE_CAPTURE_PREVIEW.getFuseEventName()),
    SWITCH_TO_MANUAL_MODE(CaptureEventNames.SWITCH_TO_MANUAL_MODE.getFuseEventName()),
    SWITCH_TO_AUTO_CAPTURE_MODE(CaptureEventNames.SWITCH_TO_AUTO_CAPTURE_MODE.getFuseEventName()),
    CLOSE_TIPS(CaptureEventNames.CLOSE_TIPS.getFuseEventName()),
    ADD_SECTION(CaptureEventNames.ADD_SECTION.getFuseEventName()),
    MANUAL_CAPTURE(CaptureEventNames.MANUAL_CAPTURE.getFuseEventName()),
    AUTO_CAPTURE(CaptureEventNames.AUTO_CAPTURE.getFuseEventName()),
    LOAD(CaptureEventNames.LOAD.getFuseEventName()),
    SHOW_TIPS(CaptureEventNames.SHOW_TIPS.getFuseEventName()),
    FLASH_ON(CaptureEventNames.FLASH_ON.getFuseEventName()),
    FLASH_OFF(CaptureEventNames.FLASH_OFF.getFuseEventName()),
    FLASH_AUTO(CaptureEventNames.FLASH_AUTO.getFuseEventName()),
    CAPTURE_DONE(CaptureEventNames.CAPTURE_DONE.getFuseEventName()),
    ONBOARDING_SHOW(CaptureEventNames.ONBOARDING_SHOW.getFuseEventName()),
    ONBOARDING_DISMISS(CaptureEventNames.ONBOARDING_DISMISS.getFuseEventName()),
    ONBOARDING_PROCEED(CaptureEventNames.ONBOARDING_PROCEED.getFuseEventName());

    /**
     * Assigned by the constructor for each constant, so the null initializer is always replaced.
     */
    private String eventName = null;

    /**
     * One feature string shared by every capture constant.
     */
    private static final String FEATURE="capture";

    @Override
    public String getEventName() {
        return eventName;
    }

    CaptureEvents(String eventName){
        this.eventName = eventName;
    }

    @Override
    public String getDomainName() {
        // A new DomainNameBuilder is made from this event on each call; nothing is cached.
        return new DomainNameBuilder(this).build();
    }

    @Override
    public String getFeature() {
        return FEATURE;
    }
}
