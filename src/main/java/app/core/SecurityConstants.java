/*
 * Holds shared string keys, dialog tags, activity request codes, account type lists and
 * millisecond timings as static constants. Code that stores a value under one of these keys and
 * code that reads it back only match when both use the same text, so editing a literal here
 * changes every place that refers to the constant.
 */
package app.core;

/**
 * This class contains the security constants needed for the app
 *
 */
public class SecurityConstants {
    public static final String SIGNATURE_ID = "signatureid";
    /**
     * Matching on these strings is case-sensitive, so this key, with its capital F, does not match
     * a lowercase spelling of the same word.
     */
    public static final String FINGERPRINT_ID = "Fingerprintid";
    public static final String COMPANY_ID = "companyid";
    public static final String ORG_CODE = "orgcode";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";
    public static final String CHALLENGE = "challenge";
    public static final String MFA_MBANK = "mfa_mbank";
    public static final String BIOMETRIC_TYPE = "biometric_type";
    public static final String DEVICE_MBANK = "device_mbank";
    public static final String ENABLE_DEVICE = "enableDevice";
    public static final String DEVICE_NONCE = "device_nonce";
    public static final String INSTALL_NONCE = "install_nonce";
    public static final String CHALLENGE_START = "challengestart";
    public static final String DEVICE_SECURITY_VERIFIED = "deviceSecurityVerified";
    public static final String DEVICE_SECURITY_ACCOUNT_ID = "deviceSecurityAccountID";
    public static final String DEVICE_SECURITY_TYPE = "deviceSecurityType";
    public static final String DEVICE_NONCE_ENC = "deviceNonceEnc";
    public static final String STEPUP_CHALLENGE_MBANK = "stepup_challenge_mbank";
    public static final String STEPUP_MFA_MBANK = "stepup_mfa_mbank";
    public static final String DEVICE_VALIDATION_CHALLENGE = "authentication.device.validation.challenge";
    public static final String DEVICE_VALIDATION_ACCOUNTS = "authentication.device.validation.accounts";

    // Cancel dialog tag for MFA screen
    public static final String MFA_CANCEL_DIALOG_TAG = "mfa.cancel.shield.dialog";

    // Location permission status constants
    public static final String LOCATION_ACCESS_GRANTED = "TM Location Access Granted";
    public static final String LOCATION_ACCESS_DENIED = "TM Location Access Denied";
    public static final String LOCATION_OPT_IN = "TM Location Opt-in";
    public static final String LOCATION_OPT_OUT = "TM Location Opt-Out";

    // Formats for location information.
    public static final String LOCATION_FORMAT = "Lat=%s, Lon=%s";
    /**
     * Format strings for String.format. LOCATION_FORMAT takes two arguments, so
     * String.format(LOCATION_FORMAT, "1.5", "2.0") gives "Lat=1.5, Lon=2.0". This one takes one
     * argument and yields "IP= " followed by the value, with a space after the equals sign.
     */
    public static final String IP_FORMAT = "IP= %s";

    // Activity request codes
    public static final int REQUEST_OPT_IN = 101;
    /**
     * Each request code in this class is a different number, so a result handler can tell which
     * request returned. All of them, including 24577 below, fit within the 16 bits that androidx
     * FragmentActivity accepts for request codes.
     */
    public static final int REQUEST_OPT_OUT = 102;
    public static final int REQUEST_LOCATION = 301;
    public static final int REQUEST_BIOMETRIC_SETUP = 4610;
    public static final int REQUEST_FINGERPRINT_AUTH = 4612;
    public static final int REQUEST_BIOMETRIC = 4611;
    public static final int REQUEST_DEVICE_CHALLENGE = 4624;
    public static final int REQUEST_STEPUP = 4625;

    // Dialog tags for fingerprint dialog
    public static final String FINGERPRINT_DIALOG_TAG = "fingerprint.dialog";
    public static final String BIOMETRIC_DIALOG_TAG = "biometric.dialog";

    /**
     * Built from the AccountType enum's toString values when the class is first loaded, so the
     * entries are whatever those enum constants print.
     */
    public static final String[] DEFAULT_ACCOUNT_TYPES =
            {AccountType.balance.toString(),
                    AccountType.external.toString()};
    public static final String[] ACCOUNT_TYPES =
            {"checking",
                    "savings",
                    "creditcard"};

    public static final String AUTHENTICATION_FLOW = "authentication_flow";
    public static final String SHOULD_ENABLE_FINGERPRINT = "should_enable_fingerprint";
    public static final String SECURITY_FLOW = "security_flow";

    public static final String ERROR_DIALOG_TAG = "error_dialog_tag";
    public static final String ENROLLMENT_VALIDATION_LABEL = "Enrollment flow validation";

    public static final String TERMS_TARGET = "authentication.terms.target";
    public static final String SIGNON_TARGET = "authentication.signon.target";

    public static final int VALIDATION_STEPS = 11;

    /**
     * Durations in milliseconds: 500 is half a second, 2000 is two seconds, 5000 is five seconds
     * and 30000 is thirty seconds.
     */
    public static final long SHORT_DELAY_MS = 500;
    public static final long SHORT_TIMEOUT_MS = 5000;
    public static final long LONG_TIMEOUT_MS = 30000;
    public static final long MEDIUM_DELAY_MS = 2000;

    public static final int REQUEST_DEVICE_SETUP = 4097;
    public static final int REQUEST_FINGERPRINT_ENROLL = 24577;
}
