/*
 * On click, disables the clicked view so it cannot be pressed again, then advances checkout
 * through proceed.
 */
package app.core;

import android.view.View;

final class ProceedClickListener implements View.OnClickListener {

    private CheckoutActivity activity;

    ProceedClickListener(CheckoutActivity p) {
        activity = p;
    }

    @Override
    public final void onClick(View info) {
        info.setEnabled(false);
        activity.proceed();
    }
}
