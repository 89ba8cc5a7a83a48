/*
 * Holds compile-time constants for a release build of this configuration package: no flavor,
 * debugging off, version code 1, version name 1.0.
 */
package app.core;

public final class PaymentConfigBuildConfig {
  public static final String APPLICATION_ID = "com.lanmetec.mbank.payment.config";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
