/*
 * Treats a click on any view it is attached to as a back press on the checkout activity.
 */
package app.core;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    private CheckoutActivity activity;

    BackButtonListener(CheckoutActivity p) {
        activity = p;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
