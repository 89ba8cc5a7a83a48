/*
 * Adapts a device registration Callback to two Kotlin functions. A response runs success without
 * being read.
 */
package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UpdateDeviceCallback implements Callback<DeviceRegistrationResponse> {
    final Function0<Unit> success;
    final Function1<? super SettingException, Unit> failure;

    UpdateDeviceCallback(Function0<Unit> success, Function1<? super SettingException, Unit> failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onSuccess(DeviceRegistrationResponse response) {
        this.success.invoke();
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is not passed on; failure always receives null, so receivers must build
        // their own error.
        this.failure.invoke(null);
    }
}
