/*
 * Activity that, on creation, prepares its screen, runs a reflectively created helper, and then
 * shows a non-cancelable session warning dialog. The dialog's positive button calls
 * SessionManager3 to sign off this activity with true and then dismisses the dialog. If the helper
 * step throws, no dialog is shown and the throwable leaves showSessionWarning unchanged.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class SessionWarningActivity extends BaseActivity3 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeScreen();

        showSessionWarning();
    }

    private void showSessionWarning() {
        try {
            // a helper class resolved at runtime is created for this activity and one of its methods invoked reflectively
            Object sessionHelper;
            try {
                // The helper's constructor takes a Context, so this activity is passed as that
                // argument.
                Object[] constructorArgs = {this};
                sessionHelper = ((Class) ClassTable.lookup(0, 4, '\u7c30')).getDeclaredConstructor(Context.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                // Reflective calls wrap the real failure, so its cause is rethrown when present
                // and the original throwable only when there is none.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassTable.lookup(0, 4, '\u7c30')).getMethod("\u02ce", null).invoke(sessionHelper, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The dialog is reached only after both reflective steps succeed.
            final BaseDialogFragment dialog = BaseDialogFragment.fromBuilder(
                    new AlertDialog.Builder(SessionWarningActivity.this)
                            .setTitle(Localizer.localize(
                                    "lang.authentication.title.sessionWarning",
                                    "Session Warning"))
                            .setMessage(Localizer.localize(
                                    "lang.authentication.message.timeoutWarning",
                                    "Your secure session is about to time out. Would you like to remain signed on?"))
                            .setPositiveButton(Localizer.localize(
                                    "lang.common.action.ok",
                                    "OK"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    SessionManager3.getInstance().signOff(SessionWarningActivity.this, true);
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false));
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "signOffWarningDialog");
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so this throws the original object while the method declares no
        // checked exception. It never returns normally; the RuntimeException return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
