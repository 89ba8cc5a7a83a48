/*
 * Holds fixed release-build constants, including a service package name, as compile-time values
 * read statically.
 */
package app.core;

public final class BootstrapBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SERVICE_PACKAGE = "com.lanmetec.cpf.bootstrap.service";
}
