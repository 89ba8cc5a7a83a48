/*
 * Lets a Callback stand in for the Callback2 that CallableTask takes: the callable's result is
 * passed to onSuccess, and any exception to onFailure.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * A CallableTask that reports to a Callback.
 */
public class BackgroundTask<T> extends CallableTask<T> {

    public BackgroundTask(Callable<T> callable, final Callback<T> callback) {
        super(callable, new Callback2<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }
        });
    }
}
