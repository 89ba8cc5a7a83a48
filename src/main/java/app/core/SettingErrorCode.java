package app.core;

/**
 * Why a setting could not be changed.
 */
public enum SettingErrorCode {
    SETTING_UPDATE_ERROR, SETTING_NOT_ALLOWED_IN_DEVICE
}
