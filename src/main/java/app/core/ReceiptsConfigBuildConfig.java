/*
 * Release, non-debug build constants that give a library package name instead of an application
 * id, with version 1.0.
 */
package app.core;

public final class ReceiptsConfigBuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.lanmetec.mbank.digital.receipts.config";

  public static final String FLAVOR = "";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
