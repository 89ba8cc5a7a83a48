/*
 * Constants for a release build with debugging off and an empty flavor, which Java inlines into
 * callers at compile time.
 */
package app.core;

public final class UserDataBuildConfig {
    public static final String BUILD_FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String SERVICE_NAME = "com.lanmetec.mbank.userdata.service";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
