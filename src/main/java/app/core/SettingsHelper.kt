package app.core

import com.lanmetec.mbank.app.ui.support.settings.SettingException

/** The quick-access settings a sign-on can turn on. */
enum class SettingType { FINGERPRINT }

enum class AuthenticationMethod { FINGERPRINT }

/** What this device supports for sign-on, and whether the risk check runs. */
class Settings(private val fingerprint: FingerprintSettingManager) {
    var riskCheckEnabled = true

    fun isFingerprintSupported(): Boolean = fingerprint.isFeatureAccessible
}

/**
 * Checks and turns on sign-on settings through their managers, reporting success or the
 * setting's error.
 */
class SettingsHelper(val fingerprintSettings: FingerprintSettingManager = FingerprintSettingManager(),
                     val passcodeSettings: PasscodeSettingManager = MBankPasscodeSettingManager(
                             PluginRegistry.getInstance().getPlugin(DeviceRegistrationService::class.java))) {
    private val settings = Settings(fingerprintSettings)

    fun getSettings(): Settings = settings

    fun getFingerprintSetting(): FingerprintSettingManager = fingerprintSettings

    fun getPasscodeSetting(): PasscodeSettingManager = passcodeSettings

    private fun manager(setting: Setting): SettingManager =
            if (setting == Setting.PASSCODE) passcodeSettings else fingerprintSettings

    fun checkStatus(setting: Setting, success: () -> Unit, failure: (SettingException) -> Unit) =
            manager(setting).checkStatus(success) { e -> failure(e); Unit }

    /**
     * Fingerprint and passcode sign-on exclude each other: turning one on while the other is on
     * fails with the message that says so.
     */
    fun checkConflicts(setting: Setting, success: () -> Unit, failure: (SettingException) -> Unit) {
        val other = manager(if (setting == Setting.PASSCODE) Setting.FINGERPRINT else Setting.PASSCODE)
        if (!other.isEnabledByUser) {
            success()
        } else {
            failure(SettingException(SettingErrorCode.SETTING_NOT_ALLOWED_IN_DEVICE,
                    if (setting == Setting.PASSCODE) SettingMessages.INSTANCE.getPASSCODE_FINGERPRINT_CONFLICT()
                    else SettingMessages.INSTANCE.getFINGERPRINT_PASSCODE_CONFLICT(), false))
        }
    }

    fun enable(setting: Setting, success: () -> Unit, failure: (SettingException) -> Unit) =
            manager(setting).enable(success) { e -> failure(e); Unit }

    fun disable(setting: Setting, success: () -> Unit, failure: (SettingException) -> Unit, locally: Boolean) =
            manager(setting).disable(success, { e -> failure(e); Unit }, locally)

    fun enablePasscode(passcode: Passcode, success: (Passcode) -> Unit, failure: (SettingException) -> Unit) =
            passcodeSettings.enablePasscode(passcode, { p -> success(p); Unit }) { e -> failure(e); Unit }

    fun disablePasscode(passcode: Passcode, success: (Passcode) -> Unit, failure: (SettingException) -> Unit) =
            passcodeSettings.disablePasscode(passcode, { p -> success(p); Unit }) { e -> failure(e); Unit }

    /** Checks that the device allows the setting. */
    fun ensureSetting(type: SettingType, onSuccess: () -> Unit, onException: (SettingException) -> Unit) =
        fingerprintSettings.checkStatus(onSuccess) { e -> onException(e); Unit }

    /** Turns the setting on. */
    fun requireSetting(type: SettingType, onSuccess: () -> Unit, onException: (SettingException) -> Unit) =
        fingerprintSettings.enable(onSuccess) { e -> onException(e); Unit }

    fun verifySetting(method: AuthenticationMethod, onSuccess: () -> Unit, onException: (SettingException) -> Unit) =
        ensureSetting(SettingType.FINGERPRINT, onSuccess, onException)

    fun enableSetting(method: AuthenticationMethod, onSuccess: () -> Unit, onException: (SettingException) -> Unit) =
        requireSetting(SettingType.FINGERPRINT, onSuccess, onException)
}

/** Whether fingerprint sign-on can be offered on this device. */
fun FingerprintSettingManager.isAvailable(): Boolean = isFeatureAccessible
