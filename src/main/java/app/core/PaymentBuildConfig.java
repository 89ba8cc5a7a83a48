/*
 * Compile-time constants for a release build with debugging off. Java inlines static final
 * primitives and strings into the classes that read them.
 */
package app.core;

public final class PaymentBuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.lanmetec.mbank.payment.service";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
}
