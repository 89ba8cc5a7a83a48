/*
 * Holds compile-time constants that identify a library package in a release build: no flavor,
 * debugging off, version code 1, version name 1.0.
 */
package app.core;

public final class DeviceYearClassBuildConfig {
  public static final String LIBRARY_PACKAGE = "com.facebook.device.yearclass";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
