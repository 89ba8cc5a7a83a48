package app.core;

/**
 * Result of an asynchronous call.
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onFailure(Exception e);
}
