/*
 * Holds compile-time constants for a release build of this application: no flavor, debugging off,
 * version code 1, version name 1.0.
 */
package app.core;

public final class AcctMgmtProviderBuildConfig {
  public static final String APPLICATION_ID = "com.lanmetec.mbank.rest.acctmgmt.provider";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
