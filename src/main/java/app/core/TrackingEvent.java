package app.core;

import java.util.Map;

/**
 * An event that a web page's host reports to its listener.
 */
public class TrackingEvent {
    private final String name;
    private final SectionType sectionType;
    private final EventSource source;
    private final String message;
    private final Map<String, String> extraData;

    public TrackingEvent(String name, SectionType sectionType, EventSource source, String message,
                         Map<String, String> extraData) {
        this.name = name;
        this.sectionType = sectionType;
        this.source = source;
        this.message = message;
        this.extraData = extraData;
    }

    public SectionType getSectionType() {
        return sectionType;
    }

    /** The section type, read as the event's level by the log listener. */
    public SectionType getLevel() {
        return sectionType;
    }
}
