/*
 * Compile-time constants for a release build of the wallet config package, with debugging off,
 * version name 1.0 and version code 1.
 */
package app.core;

public final class WalletBuildConfig {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.example.mbank.wallet.config";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
