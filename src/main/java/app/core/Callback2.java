package app.core;

/**
 * Result of an asynchronous call, delivered on the main thread. The same result as Callback,
 * whose failure is named onFailure: an implementer answers either name, and each leads to the
 * other.
 */
public interface Callback2<T> extends Callback<T> {

    void onSuccess(T result);

    default void onError(Exception e) {
        onFailure(e);
    }

    @Override
    default void onFailure(Exception e) {
        onError(e);
    }
}
