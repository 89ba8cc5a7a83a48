/*
 * Fixed build values for the receipts module: schema version, provider authority string, and
 * release settings with debugging turned off.
 */
package app.core;

public final class ReceiptsConstants {

    public static final int SCHEMA_VERSION       = 1;
    public static final String PROVIDER_AUTHORITY = "com.lanmetec.mbank.rest.digital.receipts.provider";

    public static final boolean DEBUG            = false;
    public static final String VERSION_NAME      = "1.0";
    public static final String BUILD_SUFFIX      = "";
    public static final String BUILD_TYPE        = "release";
}
