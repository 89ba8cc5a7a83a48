/*
 * Fixed build constants for a release library build with no flavor, version code 1 and debugging
 * off.
 */
package app.core;

public final class AppBuildInfo2 {
    public static final String LIBRARY_PACKAGE_NAME = "com.example.mbank.webbridge";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;
}
