/*
 * Fixed build constants for a release build with no flavor, version 1.0, and debugging off.
 */
package app.core;

public final class BuildInfo3 {
	public static final String APPLICATION_ID = "com.example.mbank.mx.ui.tabnav";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
	public static final boolean DEBUG = false;
}
