/*
 * Fixed build metadata for a release build with debugging off, no flavor, and version name 1.0
 * (code 1).
 */
package app.core;

public final class AppConstants {
    public static final String APPLICATION_ID = "com.lanmetec.mbank.acctmgmt.ui";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
