/*
 * Constant build settings: a release, non-debug build with an application id, an empty flavor,
 * version code 1 and version name 1.0.
 */
package app.core;

public final class StatementsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanmetec.mbank.rest.statements.provider";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
