/*
 * Failure callback for turning fingerprint login off on the server. It discards the incoming error
 * and passes the wrapped function a new SettingException with the update-error code and the
 * fingerprint-disable message.
 */
package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DisableFailureAction extends Lambda<Unit> implements Function1<SettingException, Unit> {
    final Function1<? super SettingException, Unit> failure;

    DisableFailureAction(Function1<? super SettingException, Unit> function1) {
        // super(1) records that this function takes one argument.
        super(1);
        this.failure = function1;
    }

    @Override
    public Unit invoke(SettingException settingException) {
        onFailure(settingException);
        return Unit.INSTANCE;
    }

    public final void onFailure(SettingException e) {
        // The incoming exception can be null (UpdateDeviceCallback passes null), so it is never
        // read.
        this.failure.invoke(new SettingException(SettingErrorCode.SETTING_UPDATE_ERROR, SettingMessages.INSTANCE.getFINGERPRINT_ERROR_DISABLE(), false, 4, null));
    }
}
