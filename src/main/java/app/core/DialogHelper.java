package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Message dialogs and their buttons.
 */
final class DialogHelper {

    static final int KIND_ERROR = 1;

    private DialogHelper() {
    }

    /**
     * Shows the message with an OK button; kind KIND_ERROR shows it under the error title.
     */
    static void showMessage(Activity activity, String message, int kind) {
        new AlertDialog.Builder(activity)
                .setTitle(kind == KIND_ERROR ? LocalizedStrings.get("lang.common.label.error", "Error") : null)
                .setMessage(message)
                .setPositiveButton(LocalizedStrings.get("mbank.config.button.ok", "OK"), null)
                .show();
    }

    /**
     * Any button runs the action.
     */
    static void handleClick(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }
}
