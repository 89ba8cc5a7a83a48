/*
 * Keeps one service instance, fetched lazily, and wraps each blocking call in a CallableTask that
 * it starts at once, returning the task's handle. Callers may pass either callback shape: a
 * Callback is adapted so that onError reaches its onFailure.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Runs a service's blocking calls off the main thread and hands each result to a callback on the
 * main thread. The service is the one given, else the plugin registered under the service type
 * that the subclass names.
 */
public class AsyncCallFactory<S> {
    private S service;

    /**
     * Leaves the service null, so getService looks it up on first use.
     */
    public AsyncCallFactory() {
    }

    public AsyncCallFactory(S service) {
        this.service = service;
    }

    @SuppressWarnings("unchecked")
    public S getService() {
        // Walks up from the runtime class to the nearest parameterized superclass and takes that
        // superclass's first type argument as the plugin type. For class X extends
        // AsyncCallFactory<CreditScoreService>, that type is CreditScoreService. Some superclass
        // in the chain must carry a type argument for this lookup to resolve.
        if (service == null) {
            Type type = getClass().getGenericSuperclass();
            while (!(type instanceof ParameterizedType)) {
                type = ((Class<?>) type).getGenericSuperclass();
            }
            service = (S) PluginRegistry.getInstance().getPlugin((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        return service;
    }

    public S getProvider() {
        return getService();
    }

    public S getRepository() {
        return getService();
    }

    public S getGateway() {
        return getService();
    }

    public S getConverter() {
        return getService();
    }

    public <T> TypedFuture<T> submit(Callable<T> callable, Callback2<T> callback) {
        return new CallableTask<T>(callable, callback).execute();
    }

    @SuppressWarnings("unchecked")
    public <T> TypedFuture<T> runAsync(Callable callable, Callback2<T> callback) {
        // The cast is unchecked: the raw callable's result is treated as T with no check at this
        // point.
        return submit((Callable<T>) callable, callback);
    }

    public <T> Operation<T> launchOperation(Callable<T> callable, final Callback<T> callback) {
        return new CallableTask<T>(callable, new Callback2<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }
        }).execute();
    }

    public <T> TypedFuture<T> submit(Callable<T> callable, final Callback<T> callback) {
        return submit(callable, new Callback2<T>() {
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
