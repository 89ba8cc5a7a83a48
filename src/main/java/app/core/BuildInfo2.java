/*
 * Fixed build constants; the primitives and strings are inlined into callers when those callers
 * are compiled.
 */
package app.core;

public final class BuildInfo2 {
  public static final String packageName = "com.example.wallet.ui";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final boolean debug = false;
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
