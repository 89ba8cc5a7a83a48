/*
 * Compile-time constants for a release, non-debug build with no flavor and version 1.0 (code 1).
 */
package app.core;

public final class ReceiptsBuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.lanmetec.mbank.digital.receipts.service";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  public static final String VERSION_NAME = "1.0";

  public static final int VERSION_CODE = 1;
}
