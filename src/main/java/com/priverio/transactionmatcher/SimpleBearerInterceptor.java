/*
 * OkHttp interceptor that adds an Authorization header carrying the bearer token to any request
 * that lacks one, then passes the request down the chain.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleBearerInterceptor implements Interceptor {

    @NonNull
    private String mAccessToken;

    public SimpleBearerInterceptor(@NonNull final String accessToken) {
        mAccessToken = accessToken;
    }

    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        Request request = chain.request();
        // A header the caller has already set is left as it is; without this check, addHeader
        // would add a second Authorization value.
        if (null == request.header("Authorization")) {
            final Request.Builder requestBuilder = request.newBuilder().addHeader("Authorization", "Bearer " + mAccessToken);
            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }
}
