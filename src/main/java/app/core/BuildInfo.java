/*
 * Compile-time constants for this build: a release build with no flavor, debugging off, plus its
 * version code and name.
 */
package app.core;

public final class BuildInfo {
  public static final String applicationId = "com.example.ssl.safetynet";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final boolean debug = false;
  public static final int versionCode = 8939;
  public static final String versionName = "1.14.1";
}
