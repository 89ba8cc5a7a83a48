package app.core;

import okhttp3.Response;

/**
 * Decides which HTTP answers and transport failures a service turns into exceptions.
 */
public interface ResponseChecker {

    void checkResponse(Response response);

    void handleException(Throwable e);

    default void report(Throwable e) {
        handleException(e);
    }

    default void handleError(Throwable e) {
        handleException(e);
    }

    default void handle(Throwable e) {
        handleException(e);
    }
}
