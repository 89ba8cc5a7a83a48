/*
 * Stand-in for the payments SDK's payment service, which the checkout screen binds and which no
 * registry serves: it is ready as soon as it is bound.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PaymentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new PaymentServiceBinder(this);
    }

    /**
     * The service is ready at once, so there is nothing to wait for: true.
     */
    boolean addListener(ServiceReadyCallback callback) {
        return true;
    }
}
