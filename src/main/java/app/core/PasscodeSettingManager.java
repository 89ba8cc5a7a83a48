package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The passcode setting: besides turning it on and off, it loads and stores the device's passcode.
 */
public interface PasscodeSettingManager extends SettingManager {

    void enablePasscode(Passcode passcode, Function1<? super Passcode, Unit> success, Function1<? super SettingException, Unit> failure);

    void disablePasscode(Passcode passcode, Function1<? super Passcode, Unit> success, Function1<? super SettingException, Unit> failure);

    void loadPasscode(Function1<? super Passcode, Unit> success, Function1<? super Exception, Unit> failure);

    void updatePasscode(Passcode passcode, Function1<? super Passcode, Unit> success, Function1<? super Exception, Unit> failure);
}
