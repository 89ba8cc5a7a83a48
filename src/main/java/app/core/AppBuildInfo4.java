package app.core;

/**
 * Convenience class to get build specific information.
 */
public final class AppBuildInfo4 {
    // isDebuggable
    public final static boolean DEBUG = false;

    // appId
    public final static String AUTHORITY = "com.lanmetec.mbank.rest.wallet.provider";

    // buildType
    public final static String BUILD_TYPE = "release";

    // versionCode
    public final static int VERSION_CODE = 1;

    // buildName
    public final static String VERSION_NAME = "1.0";

    // empty string
    public final static String EMPTY_STRING = "";
}
