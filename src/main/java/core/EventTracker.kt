package core

import analytics.AnalyticsTracker

/** The manual overlay's name for the capture analytics tracker. */
object EventTracker {
    fun track(event: EventType) {
        AnalyticsTracker.INSTANCE.trackEvent(event)
    }
}

/** Capture events of the camera overlays. */
enum class EventType {
    SWITCH_TO_MANUAL_MODE
}
