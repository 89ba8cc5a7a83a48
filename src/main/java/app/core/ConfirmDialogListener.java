/*
 * Dialog button listener that ignores which button was pressed and always calls the checkout
 * activity's onDialogConfirmed.
 */
package app.core;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    private CheckoutActivity activity;

    ConfirmDialogListener(CheckoutActivity p) {
        activity = p;
    }

    @Override
    public final void onClick(DialogInterface info, int object) {
        activity.onDialogConfirmed();
    }
}
