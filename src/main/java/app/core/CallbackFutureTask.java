/*
 * Runs a Callable as a FutureTask and, once it finishes, reports the outcome to an optional
 * callback: a cancellation becomes a ServiceException, a normal result goes to onSuccess, and a
 * thrown exception goes to onError.
 */
package app.core;

import com.lanmetec.cpf.service.ServiceException;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CallbackFutureTask<T> extends FutureTask<T> implements TypedFuture<T> {

    private Callback2<T> callback;

    public CallbackFutureTask(Callable<T> callable) {
        super(callable);
    }

    public CallbackFutureTask(Callable<T> callable, Callback2<T> callback) {
        this(callable);
        this.callback = callback;
    }

    @Override
    protected void done() {
        if (callback == null) {
            return;
        }
        // This is checked before get, which would otherwise throw CancellationException.
        if (isCancelled()) {
            callback.onError(new ServiceException(2));
            return;
        }
        try {
            // get returns at once because done runs after completion; a failure in the callable
            // arrives wrapped in ExecutionException.
            T result = get();
            callback.onSuccess(result);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
