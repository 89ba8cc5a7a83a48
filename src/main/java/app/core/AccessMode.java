package app.core;

/**
 * How the user signed on, for the features that depend on it.
 */
public enum AccessMode {
    PASSCODE
}
