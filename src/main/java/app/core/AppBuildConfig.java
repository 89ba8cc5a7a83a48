/*
 * Fixed constants for a release build with no flavor and debugging turned off.
 */
package app.core;

/**
 * Build configuration constants.
 */
public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.lanmetec.mbank.rest.accountopening.provider";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
}
