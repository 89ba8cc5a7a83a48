package app.core;

/**
 * What a tracking event from a web page is about.
 */
public enum SectionType {
    INFORMATION, ERROR
}
