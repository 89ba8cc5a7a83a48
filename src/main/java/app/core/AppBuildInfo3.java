/*
 * Holds fixed build constants for a release build with debugging off, version name 1.0 and version
 * code 1.
 */
package app.core;

public final class AppBuildInfo3 {

	public static final String VERSION_NAME = "1.0";
	public static final boolean DEBUG_ENABLED = false;
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1;
	public static final String PACKAGE_NAME = "com.lanmetec.mbank.creditcard.ui";
	public static final String FLAVOR = "";

}
