package app.core;

/**
 * Given to the payment service by its connection, to be told when the service is ready.
 */
final class ServiceReadyCallback {

    final PaymentServiceConnection connection;

    ServiceReadyCallback(PaymentServiceConnection connection) {
        this.connection = connection;
    }
}
