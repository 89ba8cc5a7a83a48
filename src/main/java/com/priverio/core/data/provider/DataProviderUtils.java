/*
 * Bridges REST calls to the data provider callbacks: each request is enqueued with a UiCallback,
 * so results are asked for on the UI thread, and the result or error is then passed to the
 * caller's callback if there is one. One overload hands on the response object, the other only
 * reports success.
 */
package com.priverio.core.data.provider;

import android.os.Handler;
import android.os.Looper;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.network.HttpResponse;
import com.priverio.rest.network.RequestCall;

/** Runs provider requests in the background and answers their callbacks on the UI thread. */
public final class DataProviderUtils {
    /**
     * One handler on the main looper, shared by all callers through getUiHandler.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private DataProviderUtils() {
    }

    public static Handler getUiHandler() {
        return UI_HANDLER;
    }

    public static <T> void queueAndUiNotify(RequestCall<T> call, final DataProviderCallback<T> callback) {
        call.enqueue(new UiCallback<T>() {
            @Override
            public void onResponse(HttpResponse<T> response) {
                // A null callback is allowed: the request still runs and its result is dropped.
                if (callback != null) {
                    callback.onRetrieved(response.getResponseObject());
                }
            }

            @Override
            public void onFailure(SBError error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * The wildcard call type is captured by the generic queue method so the response type can be
     * named in the UiCallback.
     */
    public static void queueAndUiNotify(RequestCall<?> call, final SimpleDataProviderCallback callback) {
        queue(call, callback);
    }

    private static <T> void queue(RequestCall<T> call, final SimpleDataProviderCallback callback) {
        call.enqueue(new UiCallback<T>() {
            @Override
            public void onResponse(HttpResponse<T> response) {
                if (callback != null) {
                    callback.onRetrieved();
                }
            }

            @Override
            public void onFailure(SBError error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }
}
