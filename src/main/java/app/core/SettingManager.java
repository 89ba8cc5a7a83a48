package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A user setting that the device and the server must agree to, such as fingerprint sign-on.
 */
public interface SettingManager {

    boolean isEnabledByUser();

    void setEnabledByUser(boolean enabled);

    boolean isFeatureAccessible();

    boolean isFeatureVisible();

    void checkStatus(Function0<Unit> success, Function1<? super SettingException, Unit> failure);

    void enable(Function0<Unit> success, Function1<? super SettingException, Unit> failure);

    void disable(Function0<Unit> success, Function1<? super SettingException, Unit> failure, boolean locally);
}
