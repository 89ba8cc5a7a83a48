package app.core;

/**
 * The sign-on settings that the authentication screens share.
 */
public final class AuthenticationConstants {
    /** The types of the accounts that can validate a device. */
    public static final String[] DEVICE_VALIDATION_ACCOUNT_TYPES = SecurityConstants.ACCOUNT_TYPES;

    private AuthenticationConstants() {
    }
}
