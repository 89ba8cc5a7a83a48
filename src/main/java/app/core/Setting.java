package app.core;

/**
 * The quick-access sign-on settings.
 */
public enum Setting {
    PASSCODE, FINGERPRINT
}
