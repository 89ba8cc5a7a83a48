package app.core;

/**
 * How far the user has signed on.
 */
public enum AccessLevel {
    NONE, AUTHENTICATED
}
