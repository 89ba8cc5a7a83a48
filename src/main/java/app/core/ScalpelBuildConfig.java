/*
 * Constant build settings: a release, non-debug build with an application id, an empty flavor, a
 * version code and a version name.
 */
package app.core;

public final class ScalpelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jakewharton.scalpel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.2";
}
