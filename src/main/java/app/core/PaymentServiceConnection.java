/*
 * Links the checkout activity to the payment service. On connection it stores the service taken
 * from the binder and registers a ready callback. On disconnection it clears the activity's
 * reference.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class PaymentServiceConnection implements ServiceConnection {

    final CheckoutActivity activity;

    PaymentServiceConnection(CheckoutActivity p) {
        activity = p;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        new StringBuilder().append(CheckoutActivity.TAG).append(".onServiceConnected");
        // The binder must be a PaymentServiceBinder, or the cast throws.
        activity.paymentService = ((PaymentServiceBinder) service).service;
        // The activity's follow-up step runs at once only when addListener returns true.
        if (activity.paymentService.addListener(new ServiceReadyCallback(this))) {
            CheckoutActivity.access$7100(activity);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName arg0) {
        activity.paymentService = null;
    }
}
