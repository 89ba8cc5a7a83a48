/*
 * Build-time constants giving this module's application id, release build type, version code and
 * name, and a false debug flag.
 */
package app.core;

public final class BuildConfig3 {
  public static final String APPLICATION_ID = "com.lanmetec.mbank.core.service";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final boolean DEBUG = false;
}
