package app.core;

/**
 * Holds application build information.
 */
public final class AppBuildInfo {

    /** Indicates whether this is a debug build. */
    public static final boolean debug = false;

    /** Identifies the flavor of the build. */
    public static final String flavor = "";

    /** Provides the version code of the application. */
    public static final int versionCode = 1;

    /** Identifies the application. */
    public static final String applicationId = "com.lanmetec.mbank.checkdeposit.service";

    /** Identifies the build type. */
    public static final String buildType = "release";

    /** Provides a display name for the version */
    public static final String versionName = "1.0";

}
