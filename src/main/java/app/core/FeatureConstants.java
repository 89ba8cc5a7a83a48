/*
 * Holds string keys for core app features and the package names of add-on modules. Feature keys
 * are short lowercase words, while the package constants are dotted package names.
 */
package app.core;

/**
 * Constants pertaining to core features.
 */
public class FeatureConstants {

  /**
   * Declared before the feature keys, but like the PACKAGE_ constants below it is a package name
   * rather than a feature key.
   */
  public static final String PACKAGE_ACCOUNT_MANAGEMENT = "com.lanmetec.acctmgmt";

  public static final String FEATURE_ABOUT = "about";
  public static final String FEATURE_ACCOUNT_OPENING = "accountopening";
  public static final String FEATURE_CREDENTIAL_MANAGEMENT = "credentialmanagement";
  public static final String FEATURE_FINGERPRINT_ID = "fingerprintid";
  public static final String FEATURE_HELP = "help";
  public static final String FEATURE_LOCATIONS = "locations";
  public static final String FEATURE_MDC = "mdc";
  public static final String FEATURE_PASSCODE = "passcode";
  /**
   * The one feature key that contains a dot, so it is not a single bare word like the others.
   */
  public static final String FEATURE_PAYEE_MANAGEMENT = "payee.management";
  public static final String FEATURE_PAYMENTS = "payments";
  public static final String FEATURE_PUSH = "push";
  public static final String FEATURE_QUICK_ACCESS = "quickaccess";
  public static final String FEATURE_TOUCH_ID = "touchid";
  public static final String FEATURE_TRANSFERS = "transfers";
  public static final String FEATURE_SETTINGS = "settings";
  /**
   * Unlike the other package constants, this one sits under a different top-level namespace.
   */
  public static final String PACKAGE_CCA = "com.mfoundry.mb.cca";
  public static final String PACKAGE_CREDIT_CARD = "com.lanmetec.creditcard";
  public static final String PACKAGE_CREDIT_SCORE = "com.lanmetec.creditscore";
  public static final String PACKAGE_DIGITAL_RECEIPTS = "com.lanmetec.digitalreceipts";
  public static final String PACKAGE_LOYALTY_SCORECARD = "com.lanmetec.loyalty.scorecard";
  public static final String PACKAGE_MX = "com.lanmetec.mx";
  public static final String PACKAGE_REALTIME_CHAT = "com.lanmetec.realtimechat";
  public static final String PACKAGE_WALLET = "com.lanmetec.wallet";
  public static final String PACKAGE_ZELLE = "com.lanmetec.zelle";
  public static final String PACKAGE_APPLE_PAY = "com.lanmetec.applepay";
}
