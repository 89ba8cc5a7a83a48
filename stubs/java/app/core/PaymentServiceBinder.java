/*
 * Stand-in for the payments SDK's binder (not served): it hands the bound payment service to the
 * connection.
 */
package app.core;

import android.os.Binder;

public class PaymentServiceBinder extends Binder {

    final PaymentService service;

    PaymentServiceBinder(PaymentService service) {
        this.service = service;
    }
}
