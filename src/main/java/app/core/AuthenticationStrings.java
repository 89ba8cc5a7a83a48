package app.core;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\bR\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\b\u0010\u0006R\u0011\u0010\t\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\n\u0010\u0006R\u0011\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\f\u0010\u0006R\u0011\u0010\r\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\u0006R\u0011\u0010\u000f\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0010\u0010\u0006R\u0011\u0010\u0011\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0012\u0010\u0006R\u0011\u0010\u0013\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0014\u0010\u0006R\u0011\u0010\u0015\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0016\u0010\u0006R\u0011\u0010\u0017\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0018\u0010\u0006R\u0011\u0010\u0019\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001a\u0010\u0006R\u0011\u0010\u001b\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001c\u0010\u0006R\u0011\u0010\u001d\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001e\u0010\u0006R\u0011\u0010\u001f\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b \u0010\u0006R\u0011\u0010!\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\"\u0010\u0006R\u0011\u0010#\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b$\u0010\u0006R\u0011\u0010%\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b&\u0010\u0006R\u0011\u0010\'\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b(\u0010\u0006R\u0011\u0010)\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b*\u0010\u0006R\u0011\u0010+\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b,\u0010\u0006R\u0011\u0010-\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b.\u0010\u0006R\u0011\u0010/\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b0\u0010\u0006R\u0011\u00101\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b2\u0010\u0006R\u0019\u00103\u001a\n 4*\u0004\u0018\u00010\u00040\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b5\u0010\u0006R\u0011\u00106\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b7\u0010\u0006R\u0011\u00108\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b9\u0010\u0006R\u0011\u0010:\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b;\u0010\u0006R\u0011\u0010<\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b=\u0010\u0006R\u0011\u0010>\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b?\u0010\u0006R\u0011\u0010@\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bA\u0010\u0006R\u0011\u0010B\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bC\u0010\u0006R\u0011\u0010D\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bE\u0010\u0006R\u0011\u0010F\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bG\u0010\u0006R\u0011\u0010H\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bI\u0010\u0006R\u0011\u0010J\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bK\u0010\u0006R\u0011\u0010L\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bM\u0010\u0006R\u0011\u0010N\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bO\u0010\u0006R\u0011\u0010P\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bQ\u0010\u0006R\u0011\u0010R\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bS\u0010\u0006R\u0011\u0010T\u001a\u00020\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\bU\u0010\u0006\u00a8\u0006V"}, d2 = {"Lcom/lanmetec/mbank/authentication/ui/AuthenticationLang;", "", "()V", "ALERT", "", "getALERT", "()Ljava/lang/String;", "CANCEL", "getCANCEL", "CANCEL_WARNING", "getCANCEL_WARNING", "CHALLENGE_INSTRUCTIONS", "getCHALLENGE_INSTRUCTIONS", "CHALLENGE_TRANSACTION_INSTRUCTIONS", "getCHALLENGE_TRANSACTION_INSTRUCTIONS", "DEVICE_VALIDATION_CVV_DESCRIPTION", "getDEVICE_VALIDATION_CVV_DESCRIPTION", "DEVICE_VALIDATION_CVV_ENTER_NUMBER", "getDEVICE_VALIDATION_CVV_ENTER_NUMBER", "DEVICE_VALIDATION_CVV_PLACEHOLDER", "getDEVICE_VALIDATION_CVV_PLACEHOLDER", "DEVICE_VALIDATION_PIN_DESCRIPTION", "getDEVICE_VALIDATION_PIN_DESCRIPTION", "DEVICE_VALIDATION_PIN_ENTER_NUMBER", "getDEVICE_VALIDATION_PIN_ENTER_NUMBER", "DEVICE_VALIDATION_PIN_PLACEHOLDER", "getDEVICE_VALIDATION_PIN_PLACEHOLDER", "DONE_CAPS", "getDONE_CAPS", "ERROR", "getERROR", "FINGERPRINT_DIALOG_FINGERPRINT_FAILURE_ATTEMPT", "getFINGERPRINT_DIALOG_FINGERPRINT_FAILURE_ATTEMPT", "FINGERPRINT_DIALOG_FINGERPRINT_RECOGNIZED", "getFINGERPRINT_DIALOG_FINGERPRINT_RECOGNIZED", "FINGERPRINT_DIALOG_MESSAGE", "getFINGERPRINT_DIALOG_MESSAGE", "FINGERPRINT_DIALOG_SENSOR_DESCRIPTION", "getFINGERPRINT_DIALOG_SENSOR_DESCRIPTION", "FINGERPRINT_DIALOG_TITLE", "getFINGERPRINT_DIALOG_TITLE", "FINGERPRINT_ENABLED", "getFINGERPRINT_ENABLED", "FINGERPRINT_ERROR_MANY_ATTEMPTS", "getFINGERPRINT_ERROR_MANY_ATTEMPTS", "FINGERPRINT_HANDLE_SHOW_ERROR", "getFINGERPRINT_HANDLE_SHOW_ERROR", "FINGERPRINT_NOT_ACCESSIBLE", "getFINGERPRINT_NOT_ACCESSIBLE", "LOADING", "getLOADING", "NETWORK_ERROR", "kotlin.jvm.PlatformType", "getNETWORK_ERROR", "NO", "getNO", "OK", "getOK", "SIGN_OFF_MESSAGE", "getSIGN_OFF_MESSAGE", "SIGN_OFF_TITLE", "getSIGN_OFF_TITLE", "SIGN_ON_ENABLE_FINGERPRINT", "getSIGN_ON_ENABLE_FINGERPRINT", "SIGN_ON_ENTER_CID", "getSIGN_ON_ENTER_CID", "SIGN_ON_ENTER_CID_AND_UID", "getSIGN_ON_ENTER_CID_AND_UID", "SIGN_ON_ENTER_UID", "getSIGN_ON_ENTER_UID", "SIGN_ON_ENTER_UID_AND_PWD", "getSIGN_ON_ENTER_UID_AND_PWD", "SIGN_ON_SAVE_CID", "getSIGN_ON_SAVE_CID", "SIGN_ON_SAVE_UID", "getSIGN_ON_SAVE_UID", "SIGN_ON_SECURITY_FEATURES", "getSIGN_ON_SECURITY_FEATURES", "SIGN_ON_SECURITY_FEATURES_STU", "getSIGN_ON_SECURITY_FEATURES_STU", "SIGN_ON_TITLE", "getSIGN_ON_TITLE", "SIGN_ON_WITH_FINGERPRINT", "getSIGN_ON_WITH_FINGERPRINT", "YES", "getYES", "mbank-authentication-ui_release"})
public final class AuthenticationStrings {
    public static final app.core.AuthenticationStrings INSTANCE = new AuthenticationStrings();
    @NotNull
    private static final String SIGN_ON_TITLE;
    @NotNull
    private static final String SIGN_ON_ENTER_CID;
    @NotNull
    private static final String SIGN_ON_ENTER_CID_AND_UID;
    @NotNull
    private static final String SIGN_ON_ENTER_UID;
    @NotNull
    private static final String SIGN_ON_ENTER_UID_AND_PWD;
    @NotNull
    private static final String SIGN_ON_SECURITY_FEATURES;
    @NotNull
    private static final String SIGN_ON_SECURITY_FEATURES_STU;
    @NotNull
    private static final String SIGN_ON_SAVE_CID;
    @NotNull
    private static final String SIGN_ON_SAVE_UID;
    @NotNull
    private static final String SIGN_ON_ENABLE_FINGERPRINT;
    @NotNull
    private static final String SIGN_ON_WITH_FINGERPRINT;
    @NotNull
    private static final String CHALLENGE_TRANSACTION_INSTRUCTIONS;
    @NotNull
    private static final String CHALLENGE_INSTRUCTIONS;
    @NotNull
    private static final String FINGERPRINT_ENABLED;
    @NotNull
    private static final String FINGERPRINT_NOT_ACCESSIBLE;
    @NotNull
    private static final String FINGERPRINT_DIALOG_TITLE;
    @NotNull
    private static final String FINGERPRINT_DIALOG_MESSAGE;
    @NotNull
    private static final String FINGERPRINT_DIALOG_SENSOR_DESCRIPTION;
    @NotNull
    private static final String FINGERPRINT_DIALOG_FINGERPRINT_RECOGNIZED;
    @NotNull
    private static final String FINGERPRINT_DIALOG_FINGERPRINT_FAILURE_ATTEMPT;
    @NotNull
    private static final String FINGERPRINT_ERROR_MANY_ATTEMPTS;
    @NotNull
    private static final String FINGERPRINT_HANDLE_SHOW_ERROR;
    @NotNull
    private static final String DEVICE_VALIDATION_PIN_ENTER_NUMBER;
    @NotNull
    private static final String DEVICE_VALIDATION_CVV_ENTER_NUMBER;
    @NotNull
    private static final String DEVICE_VALIDATION_PIN_PLACEHOLDER;
    @NotNull
    private static final String DEVICE_VALIDATION_CVV_PLACEHOLDER;
    @NotNull
    private static final String DEVICE_VALIDATION_PIN_DESCRIPTION;
    @NotNull
    private static final String DEVICE_VALIDATION_CVV_DESCRIPTION;
    private static final String NETWORK_ERROR;
    @NotNull
    private static final String CANCEL;
    @NotNull
    private static final String DONE_CAPS;
    @NotNull
    private static final String CANCEL_WARNING;
    @NotNull
    private static final String YES;
    @NotNull
    private static final String NO;
    @NotNull
    private static final String OK;
    @NotNull
    private static final String LOADING;
    @NotNull
    private static final String SIGN_OFF_TITLE;
    @NotNull
    private static final String SIGN_OFF_MESSAGE;
    @NotNull
    private static final String ALERT;
    @NotNull
    private static final String ERROR;

    static {
        String signOnTitle = Lang.L("lang.authentication.title.signon", "Sign On");
        Intrinsics.checkExpressionValueIsNotNull(signOnTitle, "Lang.L(\"lang.authenticat\u2026title.signon\", \"Sign On\")");
        SIGN_ON_TITLE = signOnTitle;
        String signOnEnterCid = Lang.L("lang.authentication.companyid.label.enterCompanyId", "ENTER COMPANY ID");
        Intrinsics.checkExpressionValueIsNotNull(signOnEnterCid, "Lang.L(\"lang.authenticat\u2026yId\", \"ENTER COMPANY ID\")");
        SIGN_ON_ENTER_CID = signOnEnterCid;
        String signOnEnterCidAndUid = Lang.L("lang.authentication.companyid.label.enterCompanyIdAndUserId", "ENTER COMPANY ID & USER ID");
        Intrinsics.checkExpressionValueIsNotNull(signOnEnterCidAndUid, "Lang.L(\"lang.authenticat\u2026ER COMPANY ID & USER ID\")");
        SIGN_ON_ENTER_CID_AND_UID = signOnEnterCidAndUid;
        String signOnEnterUid = Lang.L("lang.authentication.label.enterUserId", "ENTER USER ID");
        Intrinsics.checkExpressionValueIsNotNull(signOnEnterUid, "Lang.L(\"lang.authenticat\u2026UserId\", \"ENTER USER ID\")");
        SIGN_ON_ENTER_UID = signOnEnterUid;
        String signOnEnterUidAndPwd = Lang.L("lang.authentication.label.enterUserIdAndPassword", "ENTER USER ID & PASSWORD");
        Intrinsics.checkExpressionValueIsNotNull(signOnEnterUidAndPwd, "Lang.L(\"lang.authenticat\u2026NTER USER ID & PASSWORD\")");
        SIGN_ON_ENTER_UID_AND_PWD = signOnEnterUidAndPwd;
        String signOnSecurityFeatures = Lang.L("lang.authentication.signoninstructions.securityfeatures",
                "ENTER YOUR USER ID AND PASSWORD TO ACCESS SECURED FEATURES");
        Intrinsics.checkExpressionValueIsNotNull(signOnSecurityFeatures, "Lang.L(\"lang.authenticat\u2026ACCESS SECURED FEATURES\")");
        SIGN_ON_SECURITY_FEATURES = signOnSecurityFeatures;
        String signOnSecurityFeaturesStu = Lang.L("lang.authentication.signoninstructions.securityfeatures.stu",
                "ENTER YOUR USER ID TO ACCESS SECURED FEATURES");
        Intrinsics.checkExpressionValueIsNotNull(signOnSecurityFeaturesStu, "Lang.L(\"lang.authenticat\u2026ACCESS SECURED FEATURES\")");
        SIGN_ON_SECURITY_FEATURES_STU = signOnSecurityFeaturesStu;
        String signOnSaveCid = Lang.L("lang.authentication.companyid.label.saveCompanyId", "Save my Company ID");
        Intrinsics.checkExpressionValueIsNotNull(signOnSaveCid, "Lang.L(\"lang.authenticat\u2026d\", \"Save my Company ID\")");
        SIGN_ON_SAVE_CID = signOnSaveCid;
        String signOnSaveUid = Lang.L("lang.authentication.label.saveUserId", "Save my User ID");
        Intrinsics.checkExpressionValueIsNotNull(signOnSaveUid, "Lang.L(\"lang.authenticat\u2026erId\", \"Save my User ID\")");
        SIGN_ON_SAVE_UID = signOnSaveUid;
        String signOnEnableFingerprint = Lang.L("lang.authentication.action.enableFingerprintIDAtSignOn", "Enable Fingerprint");
        Intrinsics.checkExpressionValueIsNotNull(signOnEnableFingerprint, "Lang.L(\"lang.authenticat\u2026n\", \"Enable Fingerprint\")");
        SIGN_ON_ENABLE_FINGERPRINT = signOnEnableFingerprint;
        String signOnWithFingerprint = Lang.L("lang.authentication.action.sign.on.with.fingerprint", "Sign on with Fingerprint");
        Intrinsics.checkExpressionValueIsNotNull(signOnWithFingerprint, "Lang.L(\"lang.authenticat\u2026ign on with Fingerprint\")");
        SIGN_ON_WITH_FINGERPRINT = signOnWithFingerprint;
        String challengeTransactionInstructions = Lang.L("lang.authentication.label.challengeTransactionInstructions",
                "An extra layer of security is needed to continue.");
        Intrinsics.checkExpressionValueIsNotNull(challengeTransactionInstructions, "Lang.L(\"lang.authenticat\u2026 is needed to continue.\")");
        CHALLENGE_TRANSACTION_INSTRUCTIONS = challengeTransactionInstructions;
        String challengeInstructions = Lang.L("lang.authentication.label.challengeInstructions",
                "An extra layer of security is needed to sign on.");
        Intrinsics.checkExpressionValueIsNotNull(challengeInstructions, "Lang.L(\"lang.authenticat\u2026y is needed to sign on.\")");
        CHALLENGE_INSTRUCTIONS = challengeInstructions;
        String fingerprintEnabled = Lang.L("lang.authentication.action.fingerprintIDEnabled",
                "Fingerprint sign on is enabled. To disable Fingerprint sign on, go to Settings.");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintEnabled, "Lang.L(\"lang.authenticat\u2026ign on, go to Settings.\")");
        FINGERPRINT_ENABLED = fingerprintEnabled;
        String fingerprintNotAccessible = Lang.L("lang.fingerprintID.message.error.fingerprintNotAccessible",
                "Fingerprint sign on could not be enabled. You are not authorized to use this feature.");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintNotAccessible, "Lang.L(\"lang.fingerprint\u2026ed to use this feature.\")");
        FINGERPRINT_NOT_ACCESSIBLE = fingerprintNotAccessible;
        String fingerprintDialogTitle = Lang.L("lang.fingerprint.dialog.title", "Fingerprint sign on");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintDialogTitle, "Lang.L(\"lang.fingerprint\u2026\", \"Fingerprint sign on\")");
        FINGERPRINT_DIALOG_TITLE = fingerprintDialogTitle;
        String fingerprintDialogMessage = Lang.L("lang.fingerprint.dialog.message", "Confirm fingerprint for \"%s\" to continue");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintDialogMessage, "Lang.L(\"lang.fingerprint\u2026 for \\\"%s\\\" to continue\")");
        FINGERPRINT_DIALOG_MESSAGE = fingerprintDialogMessage;
        String fingerprintSensorDescription = Lang.L("lang.fingerprint.sensor.description", "Touch sensor");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintSensorDescription, "Lang.L(\"lang.fingerprint\u2026ription\", \"Touch sensor\")");
        FINGERPRINT_DIALOG_SENSOR_DESCRIPTION = fingerprintSensorDescription;
        String fingerprintRecognized = Lang.L("lang.fingerprint.recognized", "Fingerprint recognized");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintRecognized, "Lang.L(\"lang.fingerprint\u2026\"Fingerprint recognized\")");
        FINGERPRINT_DIALOG_FINGERPRINT_RECOGNIZED = fingerprintRecognized;
        String fingerprintFailureAttempt = Lang.L("lang.fingerprint.failure.attempt", "Fingerprint not recognized. Try again");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintFailureAttempt, "Lang.L(\"lang.fingerprint\u2026t recognized. Try again\")");
        FINGERPRINT_DIALOG_FINGERPRINT_FAILURE_ATTEMPT = fingerprintFailureAttempt;
        String fingerprintManyAttempts = Lang.L("lang.fingerprint.message.error.many.attempts",
                "Fingerprint does not match. Please sign on with your user ID, or wait 30 seconds and try again.");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintManyAttempts, "Lang.L(\"lang.fingerprint\u2026 seconds and try again.\")");
        FINGERPRINT_ERROR_MANY_ATTEMPTS = fingerprintManyAttempts;
        String fingerprintHandleShowError = Lang.L("lang.fingerprint.message.error.handle.show.dialog",
                "Fingerprint sign on has been disabled. To re-enable, sign on with your user ID and password.");
        Intrinsics.checkExpressionValueIsNotNull(fingerprintHandleShowError, "Lang.L(\"lang.fingerprint\u2026r user ID and password.\")");
        FINGERPRINT_HANDLE_SHOW_ERROR = fingerprintHandleShowError;
        String pinEnterNumber = Lang.L("lang.authentication.device.validation.pin.enterNumber", "ENTER ACCOUNT PIN NUMBER");
        Intrinsics.checkExpressionValueIsNotNull(pinEnterNumber, "Lang.L(\"lang.authenticat\u2026NTER ACCOUNT PIN NUMBER\")");
        DEVICE_VALIDATION_PIN_ENTER_NUMBER = pinEnterNumber;
        String cvvEnterNumber = Lang.L("lang.authentication.device.validation.cvv.enterNumber", "ENTER ACCOUNT CVV NUMBER");
        Intrinsics.checkExpressionValueIsNotNull(cvvEnterNumber, "Lang.L(\"lang.authenticat\u2026NTER ACCOUNT CVV NUMBER\")");
        DEVICE_VALIDATION_CVV_ENTER_NUMBER = cvvEnterNumber;
        String pinPlaceholder = Lang.L("lang.authentication.device.validation.pin.placeholder", "PIN");
        Intrinsics.checkExpressionValueIsNotNull(pinPlaceholder, "Lang.L(\"lang.authenticat\u2026.pin.placeholder\", \"PIN\")");
        DEVICE_VALIDATION_PIN_PLACEHOLDER = pinPlaceholder;
        String cvvPlaceholder = Lang.L("lang.authentication.device.validation.cvv.placeholder", "CVV");
        Intrinsics.checkExpressionValueIsNotNull(cvvPlaceholder, "Lang.L(\"lang.authenticat\u2026.cvv.placeholder\", \"CVV\")");
        DEVICE_VALIDATION_CVV_PLACEHOLDER = cvvPlaceholder;
        String pinDescription = Lang.L("lang.authentication.device.validation.pin.description",
                "Our improved security requires that you reconfirm your card or account by entering the PIN number.");
        Intrinsics.checkExpressionValueIsNotNull(pinDescription, "Lang.L(\"lang.authenticat\u2026ntering the PIN number.\")");
        DEVICE_VALIDATION_PIN_DESCRIPTION = pinDescription;
        String cvvDescription = Lang.L("lang.authentication.device.validation.cvv.description",
                "Our improved security requires that you reconfirm your card by entering the CVV number. This is the 3 digit number located on the back of your card.");
        Intrinsics.checkExpressionValueIsNotNull(cvvDescription, "Lang.L(\"lang.authenticat\u2026 the back of your card.\")");
        DEVICE_VALIDATION_CVV_DESCRIPTION = cvvDescription;
        // platform type, stored without a null check
        NETWORK_ERROR = Lang.L("lang.common.label.networkError",
                "The data network is busy or unavailable. Please try again or come back later.");
        String cancel = Lang.L("lang.authentication.label.cancelTitle", "Cancel");
        Intrinsics.checkExpressionValueIsNotNull(cancel, "Lang.L(\"lang.authenticat\u2026l.cancelTitle\", \"Cancel\")");
        CANCEL = cancel;
        String doneCaps = Lang.L("lang.common.action.doneCaps", "DONE");
        Intrinsics.checkExpressionValueIsNotNull(doneCaps, "Lang.L(\"lang.common.action.doneCaps\", \"DONE\")");
        DONE_CAPS = doneCaps;
        String cancelWarning = Lang.L("lang.authentication.message.cancelConfirm", "Are you sure you want to cancel?");
        Intrinsics.checkExpressionValueIsNotNull(cancelWarning, "Lang.L(\"lang.authenticat\u2026ure you want to cancel?\")");
        CANCEL_WARNING = cancelWarning;
        String yes = Lang.L("lang.common.action.yes", "Yes");
        Intrinsics.checkExpressionValueIsNotNull(yes, "Lang.L(\"lang.common.action.yes\", \"Yes\")");
        YES = yes;
        String no = Lang.L("lang.common.action.no", "No");
        Intrinsics.checkExpressionValueIsNotNull(no, "Lang.L(\"lang.common.action.no\", \"No\")");
        NO = no;
        String ok = Lang.L("lang.common.action.ok", "OK");
        Intrinsics.checkExpressionValueIsNotNull(ok, "Lang.L(\"lang.common.action.ok\", \"OK\")");
        OK = ok;
        String loading = Lang.L("lang.authentication.label.loading", "Loading...");
        Intrinsics.checkExpressionValueIsNotNull(loading, "Lang.L(\"lang.authenticat\u2026l.loading\", \"Loading...\")");
        LOADING = loading;
        String signOffTitle = Lang.L("lang.authentication.label.signOff", "Sign Off");
        Intrinsics.checkExpressionValueIsNotNull(signOffTitle, "Lang.L(\"lang.authenticat\u2026bel.signOff\", \"Sign Off\")");
        SIGN_OFF_TITLE = signOffTitle;
        String signOffMessage = Lang.L("lang.authentication.message.timeoutSignoff",
                "Thank you for using Mobile Banking. Your session has ended. To access your account information, you will need to sign on again.");
        Intrinsics.checkExpressionValueIsNotNull(signOffMessage, "Lang.L(\"lang.authenticat\u2026 need to sign on again.\")");
        SIGN_OFF_MESSAGE = signOffMessage;
        String alert = Lang.L("lang.common.label.alert", "Alert");
        Intrinsics.checkExpressionValueIsNotNull(alert, "Lang.L(\"lang.common.label.alert\", \"Alert\")");
        ALERT = alert;
        String error = Lang.L("lang.common.label.error", "Error");
        Intrinsics.checkExpressionValueIsNotNull(error, "Lang.L(\"lang.common.label.error\", \"Error\")");
        ERROR = error;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_TITLE() {
        return SIGN_ON_TITLE;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_ENTER_CID() {
        return SIGN_ON_ENTER_CID;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_ENTER_CID_AND_UID() {
        return SIGN_ON_ENTER_CID_AND_UID;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_ENTER_UID() {
        return SIGN_ON_ENTER_UID;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_ENTER_UID_AND_PWD() {
        return SIGN_ON_ENTER_UID_AND_PWD;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_SECURITY_FEATURES() {
        return SIGN_ON_SECURITY_FEATURES;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_SECURITY_FEATURES_STU() {
        return SIGN_ON_SECURITY_FEATURES_STU;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_SAVE_CID() {
        return SIGN_ON_SAVE_CID;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_SAVE_UID() {
        return SIGN_ON_SAVE_UID;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_ENABLE_FINGERPRINT() {
        return SIGN_ON_ENABLE_FINGERPRINT;
    }
    
    @NotNull
    public final java.lang.String getSIGN_ON_WITH_FINGERPRINT() {
        return SIGN_ON_WITH_FINGERPRINT;
    }
    
    @NotNull
    public final java.lang.String getCHALLENGE_TRANSACTION_INSTRUCTIONS() {
        return CHALLENGE_TRANSACTION_INSTRUCTIONS;
    }
    
    @NotNull
    public final java.lang.String getCHALLENGE_INSTRUCTIONS() {
        return CHALLENGE_INSTRUCTIONS;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_ENABLED() {
        return FINGERPRINT_ENABLED;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_NOT_ACCESSIBLE() {
        return FINGERPRINT_NOT_ACCESSIBLE;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_DIALOG_TITLE() {
        return FINGERPRINT_DIALOG_TITLE;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_DIALOG_MESSAGE() {
        return FINGERPRINT_DIALOG_MESSAGE;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_DIALOG_SENSOR_DESCRIPTION() {
        return FINGERPRINT_DIALOG_SENSOR_DESCRIPTION;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_DIALOG_FINGERPRINT_RECOGNIZED() {
        return FINGERPRINT_DIALOG_FINGERPRINT_RECOGNIZED;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_DIALOG_FINGERPRINT_FAILURE_ATTEMPT() {
        return FINGERPRINT_DIALOG_FINGERPRINT_FAILURE_ATTEMPT;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_ERROR_MANY_ATTEMPTS() {
        return FINGERPRINT_ERROR_MANY_ATTEMPTS;
    }
    
    @NotNull
    public final java.lang.String getFINGERPRINT_HANDLE_SHOW_ERROR() {
        return FINGERPRINT_HANDLE_SHOW_ERROR;
    }
    
    @NotNull
    public final java.lang.String getDEVICE_VALIDATION_PIN_ENTER_NUMBER() {
        return DEVICE_VALIDATION_PIN_ENTER_NUMBER;
    }
    
    @NotNull
    public final java.lang.String getDEVICE_VALIDATION_CVV_ENTER_NUMBER() {
        return DEVICE_VALIDATION_CVV_ENTER_NUMBER;
    }
    
    @NotNull
    public final java.lang.String getDEVICE_VALIDATION_PIN_PLACEHOLDER() {
        return DEVICE_VALIDATION_PIN_PLACEHOLDER;
    }
    
    @NotNull
    public final java.lang.String getDEVICE_VALIDATION_CVV_PLACEHOLDER() {
        return DEVICE_VALIDATION_CVV_PLACEHOLDER;
    }
    
    @NotNull
    public final java.lang.String getDEVICE_VALIDATION_PIN_DESCRIPTION() {
        return DEVICE_VALIDATION_PIN_DESCRIPTION;
    }
    
    @NotNull
    public final java.lang.String getDEVICE_VALIDATION_CVV_DESCRIPTION() {
        return DEVICE_VALIDATION_CVV_DESCRIPTION;
    }
    
    public final java.lang.String getNETWORK_ERROR() {
        return NETWORK_ERROR;
    }
    
    @NotNull
    public final java.lang.String getCANCEL() {
        return CANCEL;
    }
    
    @NotNull
    public final java.lang.String getDONE_CAPS() {
        return DONE_CAPS;
    }
    
    @NotNull
    public final java.lang.String getCANCEL_WARNING() {
        return CANCEL_WARNING;
    }
    
    @NotNull
    public final java.lang.String getYES() {
        return YES;
    }
    
    @NotNull
    public final java.lang.String getNO() {
        return NO;
    }
    
    @NotNull
    public final java.lang.String getOK() {
        return OK;
    }
    
    @NotNull
    public final java.lang.String getLOADING() {
        return LOADING;
    }
    
    @NotNull
    public final java.lang.String getSIGN_OFF_TITLE() {
        return SIGN_OFF_TITLE;
    }
    
    @NotNull
    public final java.lang.String getSIGN_OFF_MESSAGE() {
        return SIGN_OFF_MESSAGE;
    }
    
    @NotNull
    public final java.lang.String getALERT() {
        return ALERT;
    }
    
    @NotNull
    public final java.lang.String getERROR() {
        return ERROR;
    }
    
    private AuthenticationStrings() {
        super();
    }
}
