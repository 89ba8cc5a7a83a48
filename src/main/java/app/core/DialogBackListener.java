/*
 * Dialog button listener that calls onBackPressed on the checkout activity whichever button is
 * pressed, so the dialog acts as a back action.
 */
package app.core;

import android.content.DialogInterface;

final class DialogBackListener implements DialogInterface.OnClickListener {

    private CheckoutActivity activity;

    DialogBackListener(CheckoutActivity p) {
        activity = p;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onBackPressed();
    }
}
