package app.core;

/**
 * Who reported a tracking event.
 */
public enum EventSource {
    PLATFORM
}
