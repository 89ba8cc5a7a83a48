/*
 * Collects the string names used to look up configuration, preference, route, action and argument
 * entries, plus two int constants and one literal display string. Most configuration keys sit
 * under an mbank prefix, often with a feature segment such as mbank.common or
 * mbank.digitalreceipts. Route-like names such as walkthrough.main have no prefix. Action and
 * argument names use underscores. Lookups must use these strings exactly, because similar-looking
 * constants are distinct keys.
 */
package app.core;

/**
 * Defines preference and configuration keys.
 */
public class AppPreferenceKeys {
    /** Key for the cipher mechanism. */
    public static final String CRYPT_CIPHER = "cryptCipher";

    /** Key for the crypt key. */
    public static final String CRYPT_KEY = "cryptKey";

    /** Obfuscation enabled key. */
    public static final String OBFUSCATION_ENABLED = "mbank.common.obfuscation.enabled";

    /** Certificate check enabled key. */
    public static final String CERTIFICATE_CHECK_ENABLED = "mbank.common.certificateCheck.enabled";

    /** Tamper detection enabled key. */
    public static final String TAMPER_DETECTION_ENABLED = "mbank.common.tamperDetection.enabled";

    /** Credentials used for authentication. */
    public static final String AUTHENTICATION_COMPANY_ID = "mbank.authentication.companyId";

    /**
     * Shares the mbank.authentication prefix with the company id key. These constants are key
     * names only and carry none of the credential values.
     */
    public static final String AUTHENTICATION_ID = "mbank.authentication.id";

    public static final String AUTHENTICATION_PASSCODE = "mbank.authentication.passcode";

    public static final String AUTHENTICATION_FINGERPRINT = "mbank.authentication.fingerprint";

    /**
     * Differs from DEVICE_SECURITY_VERIFIED further down, which is the bare name without the
     * authentication prefix, so the two constants address separate entries.
     */
    public static final String AUTHENTICATION_DEVICE_SECURITY_VERIFIED = "mbank.authentication.deviceSecurityVerified";

    /**
     * DEFAULT_ONE and DEFAULT_FOUR are plain int values, not lookup keys, and nothing here says
     * which setting they default.
     */
    public static final int DEFAULT_ONE = 1;

    public static final int DEFAULT_FOUR = 4;

    /**
     * Starts with lang instead of mbank, so it sits outside the mbank configuration namespace.
     */
    public static final String LANG_DIGITAL_RECEIPTS_LOADING = "lang.digitalreceipts.loading";

    public static final String DIGITAL_RECEIPTS_CREDENTIAL_TYPE = "mbank.digitalreceipts.credential.type";

    public static final String DIGITAL_RECEIPTS_REDIRECT = "mbank.digitalreceipts.redirect";


    /**
     * Uses a reverse-domain prefix instead of mbank, so it will not appear in any search made over
     * mbank keys.
     */
    public static final String PHONE_NUMBER_ENROLLMENT_REQUIRED = "com.lanmetec.cpas.phone.number.enrollment.required";

    /**
     * App review counter key.
     */
    public static final String APP_REVIEW_COUNTER = "mbank.app.review.counter";

    /**
     * App review application version key.
     */
    public static final String APP_REVIEW_APPLICATION_VERSION = "mbank.app.review.applicationVersion";

    /**
     * Credential management key.
     */
    public static final String CREDENTIAL_MANAGEMENT_MAIN = "credentialmanagement.main";

    /**
     * The enabled flag and API address carry the mbank prefix, while the main, landing and task
     * names for the same feature have none.
     */
    public static final String CREDENTIAL_MANAGEMENT_ENABLED = "mbank.credentialmanagement.enabled";

    public static final String CREDENTIAL_MANAGEMENT_API_URL = "mbank.credentialmanagement.api.url";

    /**
     * Credential management landing key.
     */
    public static final String CREDENTIAL_MANAGEMENT_LANDING = "credentialmanagement.landing";

    /**
     * Credential management task key.
     */
    public static final String CREDENTIAL_MANAGEMENT_TASK = "credentialmanagement.task";

    /**
     * Identifies the refresh event.
     */
    public static final String REFRESH_ACCOUNTS_EVENT = "mbank.refresh.accounts.event";

    /**
     * Account signoff on resume key.
     */
    public static final String AUTHENTICATION_SIGNOFF_ON_RESUME = "mbank.authentication.signoff.on.resume";

    /**
     * Push configuration key.
     */
    public static final String PUSH_ENABLED = "mbank.push.enabled";

    /**
     * Sits under mbank.common, whereas PUSH_ENABLED sits directly under mbank.
     */
    public static final String PUSH_LOGGING_ENABLED = "mbank.common.pushLogging.enabled";

    /**
     * Indicates if credit score is enabled.
     */
    public static final String CREDIT_SCORE_ENABLED = "mbank.creditscore.enabled";

    /**
     * Account opening main key.
     */
    public static final String ACCOUNT_OPENING_MAIN = "accountopening.main";

    /**
     * Unlike ACCOUNT_OPENING_MAIN, LANDING and TASK, these three keys are prefixed with mbank.
     */
    public static final String ACCOUNT_OPENING_ENABLED = "mbank.accountopening.enabled";

    public static final String ACCOUNT_OPENING_API_URL = "mbank.accountopening.api.url";

    public static final String ACCOUNT_OPENING_DASHBOARD_BUTTON_ENABLED = "mbank.accountopening.dashboard.button.enabled";

    /**
     * Account opening landing key.
     */
    public static final String ACCOUNT_OPENING_LANDING = "accountopening.landing";

    /**
     * Account opening task key.
     */
    public static final String ACCOUNT_OPENING_TASK = "accountopening.task";

    /**
     * Indicates if the number of accounts is greater than the threshold.
     */
    public static final String IS_LARGE_NUMBER_OF_ACCOUNTS = "mbank.is.large.number.of.accounts";

    /**
     * Indicates the number of accounts from server.
     */
    public static final String NUMBER_OF_ACCOUNTS_FROM_SERVER = "mbank.number.of.accounts.from.server";

    /**
     * Walkthrough main key.
     */
    public static final String WALKTHROUGH_MAIN = "walkthrough.main";

    /**
     * Under mbank.common, while the other walkthrough names are unprefixed.
     */
    public static final String WALKTHROUGH_ENABLED = "mbank.common.walkthrough.enabled";

    /**
     * Walkthrough landing key.
     */
    public static final String WALKTHROUGH = "walkthrough";

    /**
     * Walkthrough flow key.
     */
    public static final String WALKTHROUGH_FLOW = "walkthrough.flow";

    /**
     * Offers key.
     */
    public static final String OFFERS = "offers";

    /**
     * Generic sso route 3.
     */
    public static final String GENERIC_SSO_3 = "generic_sso_3";

    /**
     * Generic sso route 2.
     */
    public static final String GENERIC_SSO_2 = "generic_sso_2";

    /**
     * Ondot route.
     */
    public static final String ONDOT = "ondot";

    /**
     * The flag and the disclaimer text key share a stem, and the flag appends .enabled to it.
     */
    public static final String ACCOUNT_BALANCE_DISCLAIMER_ENABLED = "mbank.account.balance.disclaimer.enabled";
    public static final String ACCOUNT_BALANCE_DISCLAIMER = "mbank.account.balance.disclaimer";

    public static final String CREDIT_CARD_CAPABILITIES_ENABLED = "mbank.account.credit.card.capabilities.enabled";

    /**
     * Account detail active tab key.
     */
    public static final String ACCOUNT_DETAIL_ACTIVE_TAB = "account.detail.activeTab";

    /**
     * Account detail names have no mbank prefix, while the refresh key below does.
     */
    public static final String ACCOUNT_DETAIL_SELECTED_STATEMENT = "account.detail.selected.statement";

    public static final String REFRESH_ACCOUNT_ACTIVITY = "mbank.refresh.account.activity";

    /**
     * Action to show a message.
     */
    public static final String ACTION_SHOW_MESSAGE = "action_show_message";

    /**
     * Message dialog argument and tag.
     */
    public static final String ARG_POSACK_MESSAGE = "arg_posack_message";

    /**
     * Pairs with ARG_POSACK_MESSAGE: that constant names the argument and this one the tag, and
     * the two strings differ.
     */
    public static final String TAG_POSACK_MESSAGE = "tag_posack_message";

    public static final String ARG_ERROR_DIALOG_MESSAGE = "arg_error_dialog_message";

    /**
     * Showing and hiding the loading indicator use two separate action strings.
     */
    public static final String ACTION_SHOW_LOADING_INDICATOR = "action_show_loading_indicator";

    public static final String ACTION_HIDE_LOADING_INDICATOR = "action_hide_loading_indicator";

    /**
     * All digital receipts keys share the mbank.digitalreceipts prefix. The client key and secret
     * constants are entry names, not stored values.
     */
    public static final String DIGITAL_RECEIPTS_ENABLED = "mbank.digitalreceipts.enabled";
    public static final String DIGITAL_RECEIPTS_API_URL = "mbank.digitalreceipts.api.url";
    public static final String DIGITAL_RECEIPTS_CLIENT_KEY = "mbank.digitalreceipts.clientkey";
    public static final String DIGITAL_RECEIPTS_CLIENT_SECRET = "mbank.digitalreceipts.clientsecret";
    public static final String DIGITAL_RECEIPTS_TRANSACTION_MATCH_ENABLED = "mbank.digitalreceipts.transactionmatch.enabled";
    public static final String DIGITAL_RECEIPTS_ENDPOINT = "mbank.digitalreceipts.endpoint";

    /**
     * A literal display string rather than a lookup key.
     */
    public static final String EMPTY_AMOUNT_PLACEHOLDER = "-.-";
    public static final String DEVICE_SECURITY_VERIFIED = "deviceSecurityVerified";
    /**
     * Another reverse-domain key outside the mbank namespace.
     */
    public static final String EXTENSIONS_WALKTHROUGH_SHOWN = "com.lanmetec.mbank.extensions.walkthrough.shown";

    public static final String CARD_TO_CARD_ENABLED = "mbank.cardtocard.enabled";
    public static final String PAYDIANT_LOGGED_IN = "mbank.paydiant.logged.in";
    public static final String SHOW_FINGERPRINT_IF_ENABLED = "show.fingerprint.if.enabled";
    public static final String DEPOSIT_HIDE_GUIDELINES = "mbank.deposit.hide.guidelines";
    /**
     * Starts with gbapi and joins its last segment with an underscore, unlike the dotted keys
     * around it.
     */
    public static final String GBAPI_TRANSFERS_ENABLED = "gbapi.transfers_enabled";
    public static final String CONFIG_XID = "mbank.config.xid";

    // Hidden constructor to prevent instantiation.
    private AppPreferenceKeys() {}
}
