/*
 * Manages the fingerprint login setting. It reads and writes the user's choice in AppConfig and
 * decides from device hardware and AccessManager whether the option is shown or usable. It checks
 * that the device is ready and turns the option on or off. Enabling generates a public key and
 * registers it through the device registration service, and disabling registers an empty key
 * unless only the local flag is cleared. Results arrive through UpdateDeviceCallback: the success
 * wrappers store the flag before calling the caller, and the failure wrappers replace any error
 * with a fixed SettingException.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@SuppressLint({ "MissingPermission", "NewApi" })
public final class FingerprintSettingManager implements SettingManager {
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;

    @Override
    public boolean isEnabledByUser() {
        // Gives false when the key has never been stored.
        return AppConfig.getInstance().getBoolean("mbank.authentication.fingerprint", false);
    }

    @Override
    public void setEnabledByUser(boolean boolVal) {
        AppConfig.getInstance().setBoolean("mbank.authentication.fingerprint", boolVal);
    }

    @Override
    public boolean isFeatureAccessible() {
        // Usable only when hardware is present, the feature is granted and AccessManager is
        // enabled; any missing condition gives false.
        if (!isFingerprintHardwareAvailable()) {
            return false;
        }
        if (AccessManager.getInstance().hasFeature("fingerprintid")) {
            AccessManager accessManager = AccessManager.getInstance();
            if (accessManager.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFeatureVisible() {
        if (!isFingerprintHardwareAvailable()) {
            return false;
        }
        AccessManager accessManager = AccessManager.getInstance();
        // Visible when access control is off, or the feature is granted or active. For example,
        // enabled with the feature active but not granted makes it visible but not accessible.
        if (!accessManager.isEnabled() || AccessManager.getInstance().hasFeature("fingerprintid") || AccessManager.getInstance().isFeatureActive("fingerprintid")) {
            return true;
        }
        return false;
    }

    private final boolean isFingerprintHardwareAvailable() {
        // FingerprintManager exists only from API level 23 (M), so older devices report no
        // hardware.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppContext.INSTANCE.getSystemService("fingerprint") != null) {
            Object systemService = AppContext.INSTANCE.getSystemService("fingerprint");
            // A service of any other type is treated as absent.
            FingerprintManager manager = systemService instanceof FingerprintManager ? (FingerprintManager) systemService : null;
            if (manager == null || !manager.isHardwareDetected()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void checkStatus(Function0<Unit> success, Function1<? super SettingException, Unit> failure) {
        // Both managers are fetched again on every call and kept in fields; a missing or wrongly
        // typed service leaves the field null.
        Object systemService = AppContext.INSTANCE.getSystemService("keyguard");
        this.keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
        Object systemService2 = AppContext.INSTANCE.getSystemService("fingerprint");
        this.fingerprintManager = systemService2 instanceof FingerprintManager ? (FingerprintManager) systemService2 : null;
        FingerprintManager fingerprintManager = this.fingerprintManager;
        // No manager or no enrolled fingerprint fails with the OS-level error before the lock
        // screen is checked.
        if (fingerprintManager == null || !fingerprintManager.hasEnrolledFingerprints()) {
            failure.invoke(new SettingException(SettingErrorCode.SETTING_NOT_ALLOWED_IN_DEVICE, SettingMessages.INSTANCE.getFINGERPRINT_ERROR_OS_LEVEL(), false, 4, null));
            return;
        }
        KeyguardManager keyguardManager = this.keyguardManager;
        // Success needs a secure keyguard; a missing manager or an unsecured screen reports the
        // same OS-level error as above.
        if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
            success.invoke();
        } else {
            failure.invoke(new SettingException(SettingErrorCode.SETTING_NOT_ALLOWED_IN_DEVICE, SettingMessages.INSTANCE.getFINGERPRINT_ERROR_OS_LEVEL(), false, 4, null));
        }
    }

    @Override
    public void enable(Function0<Unit> success, Function1<? super SettingException, Unit> failure) {
        // A null key skips registration and reports the enable error straight away.
        String publicKey = RSAEncryptionHelper.INSTANCE.generatePublicKey(true);
        if (publicKey != null) {
            // The wrappers store the flag as true only after registration succeeds, and map any
            // failure to the enable error.
            updateDevice(publicKey, new EnableSuccessAction(success), new EnableFailureAction(failure));
        } else {
            failure.invoke(new SettingException(SettingErrorCode.SETTING_UPDATE_ERROR, SettingMessages.INSTANCE.getFINGERPRINT_ERROR_ENABLE(), false, 4, null));
        }
    }

    @Override
    public void disable(Function0<Unit> success, Function1<? super SettingException, Unit> failure, boolean locally) {
        if (locally) {
            // Only the local flag is cleared; the device registration is not updated
            setEnabledByUser(false);
            success.invoke();
        } else {
            // Registers this install with an empty public key; the local flag is cleared only if
            // that call succeeds.
            updateDevice("", new DisableSuccessAction(success), new DisableFailureAction(failure));
        }
    }

    private final void updateDevice(String publicKey, Function0<Unit> success, Function1<? super SettingException, Unit> failure) {
        // Builds a request from this install's id and the given key and sends it through the
        // DeviceRegistrationService plugin; the outcome reaches success or failure through
        // UpdateDeviceCallback.
        DeviceRegistrationRequest request = new DeviceRegistrationRequest();
        request.setInstallId(getInstallId());
        request.setPublicKey(publicKey);
        PluginRegistry.getInstance().getPlugin(DeviceRegistrationService.class).registerDevice(request, new UpdateDeviceCallback(success, failure));
    }

    public final String getInstallId() {
        String installId = AppUtils.getInstallId();
        return installId;
    }

    private final class EnableSuccessAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> success;

        EnableSuccessAction(Function0<Unit> success) {
            super(0);
            this.success = success;
        }

        @Override
        public Unit invoke() {
            onSuccess();
            return Unit.INSTANCE;
        }

        public final void onSuccess() {
            // The flag is stored before the caller's callback runs, so that callback already sees
            // the feature as enabled.
            FingerprintSettingManager.this.setEnabledByUser(true);
            this.success.invoke();
        }
    }

    private final class EnableFailureAction extends Lambda<Unit> implements Function1<SettingException, Unit> {
        private final Function1<? super SettingException, Unit> failure;

        EnableFailureAction(Function1<? super SettingException, Unit> failure) {
            super(1);
            this.failure = failure;
        }

        @Override
        public Unit invoke(SettingException settingException) {
            onFailure(settingException);
            return Unit.INSTANCE;
        }

        public final void onFailure(SettingException e) {
            // The incoming error, possibly null, is dropped; callers get SETTING_UPDATE_ERROR with
            // the enable message.
            this.failure.invoke(new SettingException(SettingErrorCode.SETTING_UPDATE_ERROR, SettingMessages.INSTANCE.getFINGERPRINT_ERROR_ENABLE(), false, 4, null));
        }
    }

    private final class DisableSuccessAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> success;

        DisableSuccessAction(Function0<Unit> success) {
            super(0);
            this.success = success;
        }

        @Override
        public Unit invoke() {
            onSuccess();
            return Unit.INSTANCE;
        }

        public final void onSuccess() {
            // The flag is cleared only after the server call succeeds; on failure it keeps its
            // previous value.
            FingerprintSettingManager.this.setEnabledByUser(false);
            this.success.invoke();
        }
    }
}
