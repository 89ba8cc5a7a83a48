package analytics;

/** Capture events of the onboarding screen and the manual capture. */
public enum AnalyticsEvent {
    ONBOARDING_SHOW, ONBOARDING_DISMISS, ONBOARDING_PROCEED, MANUAL_CAPTURE
}
