package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A path's screen that tells its errors in a plain alert.
 */
public class BaseScreen extends MBankNavFragment {

    public void showAlert(String title, String message) {
        showAlertDialogFragment(title, message, Localizer.get("lang.common.action.ok", "OK"), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }, null, null);
    }
}
