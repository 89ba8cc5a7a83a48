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
class SettingsHelper(val fingerprintSettings: FingerprintSettingManager = FingerprintSettingManager()) {
    private val settings = Settings(fingerprintSettings)

    fun getSettings(): Settings = settings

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
