/*
 * Supplies localized texts for the settings and quick-access screens, each resolved once through
 * Localizer when the class initializes and kept in a static constant. The constants are read
 * through instance getters on the single INSTANCE, which is also reachable as instance, and some
 * are also read through static helpers. Several texts are exposed under more than one name.
 */
package app.core;

import androidx.annotation.NonNull;

/**
 * Localized texts used by the settings screens.
 */
public final class SettingMessages {

    /**
     * The constructor is private, so this is the only instance; it holds no state, and every
     * getter reads the static constants.
     */
    public static final SettingMessages INSTANCE = new SettingMessages();

    /** The quick-access screens' name for INSTANCE. */
    public static final SettingMessages instance = INSTANCE;

    private SettingMessages() {
    }

    /**
     * Each text is fetched once at class initialization, so a later change in what Localizer
     * returns for a key is not reflected here.
     */
    @NonNull
    private static final String SETUP = Localizer.get("lang.core.label.quickAccessSetup", "Setup");
    @NonNull
    private static final String ERROR = Localizer.get("lang.common.label.error", "Error");
    @NonNull
    private static final String PLEASE_NOTE = Localizer.get("lang.common.label.please.note", "Please Note");
    @NonNull
    private static final String OK = Localizer.get("lang.common.action.ok", "Ok");
    @NonNull
    private static final String CANCEL = Localizer.get("lang.common.action.cancel", "Cancel");
    @NonNull
    private static final String LOADING = Localizer.get("lang.common.label.loading", "Loading...");
    @NonNull
    private static final String FINGERPRINT = Localizer.get("lang.core.label.fingerprint", "Fingerprint");
    /**
     * Warns that enabling fingerprint sign on disables passcode; PASSCODE_FINGERPRINT_CONFLICT is
     * the matching warning for passcode.
     */
    @NonNull
    private static final String FINGERPRINT_PASSCODE_CONFLICT = Localizer.get("lang.fingerprint.message.disable.warning.passcode", "Enabling Fingerprint sign on will disable Passcode authentication.");
    @NonNull
    private static final String FINGERPRINT_AGREEMENT_MESSAGE = Localizer.get("lang.fingerprint.message.security", "All users with a fingerprint registered on this device will only have access to the primary user\u2019s account information. Would you like to proceed?");
    /**
     * Returned by both getFINGERPRINT_ERROR_NOT_ACCESIBLE and getErrorMessage.
     */
    @NonNull
    private static final String FINGERPRINT_ERROR_NOT_ACCESIBLE = Localizer.get("lang.fingerprint.message.error.not.accesible", "Fingerprint sign on could not be enabled. You are not authorized to use this feature.");
    @NonNull
    private static final String FINGERPRINT_ERROR_OS_LEVEL = Localizer.get("lang.fingerprint.message.error.disable.os.level", "Fingerprint sign on is not enabled on this device. Fingerprint sign on can be found in your device\u2019s Settings.");
    @NonNull
    private static final String FINGERPRINT_ERROR_DISABLE = Localizer.get("lang.fingerprint.message.disable.fail", "Fingerprint sign on could not be disabled. Please try again later.");
    @NonNull
    private static final String FINGERPRINT_ERROR_ENABLE = Localizer.get("lang.fingerprint.message.enable.fail", "Fingerprint sign on could not be enabled. Please try again later.");
    @NonNull
    private static final String PASSCODE = Localizer.get("lang.core.label.quickAccessPasscode", "Passcode");
    @NonNull
    private static final String PASSCODE_FINGERPRINT_CONFLICT = Localizer.get("lang.passcode.message.disable.warning.fingerprint", "Enabling Passcode will disable Fingerprint sign on authentication.");

    /**
     * getERROR and getErrorTitle return the same text, and so do getSETUP and getSettingTitle.
     */
    @NonNull
    public final String getERROR() {
        return ERROR;
    }

    @NonNull
    public final String getSETUP() {
        return SETUP;
    }

    @NonNull
    public final String getPLEASE_NOTE() {
        return PLEASE_NOTE;
    }

    @NonNull
    public final String getOK() {
        return OK;
    }

    @NonNull
    public final String getCANCEL() {
        return CANCEL;
    }

    @NonNull
    public final String getLOADING() {
        return LOADING;
    }

    @NonNull
    public final String getFINGERPRINT() {
        return FINGERPRINT;
    }

    @NonNull
    public final String getFINGERPRINT_PASSCODE_CONFLICT() {
        return FINGERPRINT_PASSCODE_CONFLICT;
    }

    @NonNull
    public final String getFINGERPRINT_AGREEMENT_MESSAGE() {
        return FINGERPRINT_AGREEMENT_MESSAGE;
    }

    @NonNull
    public final String getFINGERPRINT_ERROR_NOT_ACCESIBLE() {
        return FINGERPRINT_ERROR_NOT_ACCESIBLE;
    }

    @NonNull
    public final String getFINGERPRINT_ERROR_OS_LEVEL() {
        return FINGERPRINT_ERROR_OS_LEVEL;
    }

    @NonNull
    public final String getFINGERPRINT_ERROR_DISABLE() {
        return FINGERPRINT_ERROR_DISABLE;
    }

    @NonNull
    public final String getFINGERPRINT_ERROR_ENABLE() {
        return FINGERPRINT_ERROR_ENABLE;
    }

    @NonNull
    public final String getPASSCODE() {
        return PASSCODE;
    }

    @NonNull
    public final String getPASSCODE_FINGERPRINT_CONFLICT() {
        return PASSCODE_FINGERPRINT_CONFLICT;
    }

    /** Texts of the quick-access screen. */
    public final String getErrorTitle() {
        return ERROR;
    }

    /**
     * The quick-access error message reuses the fingerprint not-authorized text.
     */
    public final String getErrorMessage() {
        return FINGERPRINT_ERROR_NOT_ACCESIBLE;
    }

    public final String getSettingTitle() {
        return SETUP;
    }

    /**
     * The static helpers read the same constants as the getters, so fingerprintWarningTitle equals
     * getPLEASE_NOTE, positiveText equals getOK and negativeText equals getCANCEL.
     */
    public static String fingerprintWarningTitle() {
        return PLEASE_NOTE;
    }

    /**
     * Also returned by getFINGERPRINT_AGREEMENT_MESSAGE.
     */
    public static String fingerprintWarningMessage() {
        return FINGERPRINT_AGREEMENT_MESSAGE;
    }

    /**
     * Same text as getLOADING.
     */
    public static String progressMessage() {
        return LOADING;
    }

    public static String positiveText() {
        return OK;
    }

    public static String negativeText() {
        return CANCEL;
    }
}
