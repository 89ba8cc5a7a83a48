package app.core;

import android.content.DialogInterface;

/**
 * The button of a message dialog: runs the action waiting for the dialog's dismissal.
 */
class DismissListener implements DialogInterface.OnClickListener {
    static final DismissListener instance = new DismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MessageDialogs.onDialogDismissed(dialog, which);
    }
}
