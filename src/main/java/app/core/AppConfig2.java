/*
 * Fixed build values: a non-debug release build, version name 1.0 with code 1, an empty flavor,
 * and a configuration package name.
 */
package app.core;

/**
 * Build configuration constants.
 */
public final class AppConfig2 {
    public static final String CONFIG_PACKAGE = "com.lanmetec.mbank.credentialmanagement.config";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final String VERSION_NAME = "1.0";
}
