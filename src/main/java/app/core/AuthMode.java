package app.core;

/**
 * The quick sign-on modes a device can be set up with.
 */
public enum AuthMode {
    PASSCODE, FINGERPRINT
}
