/*
 * Adapts Retrofit calls to the SDK's RequestCall type: the factory claims only methods that return
 * RequestCall, its adapter wraps each Retrofit call, and the wrapper clones that call for each
 * run. Enqueued answers are sorted into a success or an SBError and handed to the callback, either
 * posted to the main looper or run directly.
 */
package com.priverio.rest.network;

import android.os.Handler;
import android.os.Looper;

import com.priverio.rest.SBError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the SDK's REST interfaces return {@link RequestCall}s on the served Retrofit. A status
 * other than 2xx reaches {@link Callback#onFailure} as an SBError with that status and the
 * answer's text; a failed connection as code 9000.
 */
public class RequestCallAdapterFactory extends CallAdapter.Factory {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other adapter factories for any other return type.
        if (getRawType(returnType) != RequestCall.class) {
            return null;
        }
        // The type argument, such as SBUser in RequestCall<SBUser>, is the type Retrofit's
        // converter reads the body into.
        final Type type = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, RequestCall<Object>>() {
            @Override
            public Type responseType() {
                return type;
            }

            @Override
            public RequestCall<Object> adapt(Call<Object> call) {
                return new RetrofitRequestCall<Object>(call);
            }
        };
    }

    static final class RetrofitRequestCall<T> implements RequestCall<T> {
        private final Call<T> call;

        RetrofitRequestCall(Call<T> call) {
            this.call = call;
        }

        @Override
        public HttpResponse<T> execute() throws IOException {
            // Cloning lets one RequestCall run many times, since a Retrofit call runs at most
            // once; a non-2xx answer is returned here as is, with its code and a null body, not
            // turned into an error.
            Response<T> response = call.clone().execute();
            return new HttpResponse<T>(response.body(), response.code(), response.headers());
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.clone().enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    if (response.isSuccessful()) {
                        final HttpResponse<T> answer = new HttpResponse<T>(response.body(), response.code(), response.headers());
                        deliver(callback, () -> callback.onResponse(answer));
                    } else {
                        final SBError error = new SBError(response.code(), errorText(response));
                        deliver(callback, () -> callback.onFailure(error));
                    }
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    // Connection failures carry no status, so they use code 9000; a null message
                    // becomes the text "null".
                    final SBError error = new SBError(9000L, String.valueOf(t.getMessage()));
                    deliver(callback, () -> callback.onFailure(error));
                }
            });
        }

        private static String errorText(Response<?> response) {
            try {
                // The error body is read as text when present, else the status message is used; a
                // failed read also falls back to the message.
                return response.errorBody() == null ? response.message() : response.errorBody().string();
            } catch (IOException e) {
                return response.message();
            }
        }

        private static void deliver(Callback<?> callback, Runnable answer) {
            if (callback.runOnUiThread()) {
                UI.post(answer);
            } else {
                answer.run();
            }
        }
    }
}
