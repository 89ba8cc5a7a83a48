/*
 * Compile-time constants for a release, non-debug build; version code 20300 goes with version name
 * 2.3.0.
 */
package app.core;

public final class DigitalPaymentsBuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.fis.digitalpayments.sdk";

  /**
   * A deprecated duplicate that holds the same string as APPLICATION_ID.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.fis.digitalpayments.sdk";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  public static final String VERSION_NAME = "2.3.0";

  public static final int VERSION_CODE = 20300;
}
