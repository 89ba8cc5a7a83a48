package app.core;

/**
 * A payment service's failure, by its error code.
 */
final class ServiceError {

    final int code;

    ServiceError(int code) {
        this.code = code;
    }
}
