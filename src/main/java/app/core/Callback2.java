package app.core;

/**
 * Result of an asynchronous call, delivered on the main thread.
 */
public interface Callback2<T> {

    void onSuccess(T result);

    void onError(Exception e);
}
