package app.core;

import android.os.AsyncTask;

import java.util.concurrent.Callable;

/**
 * Runs a callable off the main thread and hands its result or failure to the callback on the
 * main thread; nothing is delivered once cancelled.
 */
public class CallableTask<T> extends AsyncTask<Void, Void, T> implements Operation<T> {
    private final Callable<T> callable;
    private final Callback2<T> callback;
    private Exception error;

    public CallableTask(Callable<T> callable, Callback2<T> callback) {
        this.callable = callable;
        this.callback = callback;
    }

    public CallableTask<T> execute() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
        return this;
    }

    @Override
    public boolean isDone() {
        return getStatus() == Status.FINISHED;
    }

    @Override
    protected T doInBackground(Void... params) {
        try {
            return callable.call();
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onSuccess(result);
        }
    }
}
