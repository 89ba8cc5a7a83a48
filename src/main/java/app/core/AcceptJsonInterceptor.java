/*
 * Makes each request passing through an OkHttp client ask for JSON by adding an Accept header
 * before the request proceeds.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AcceptJsonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = addAcceptHeader(request);
        return chain.proceed(request);
    }

    protected Request addAcceptHeader(Request request) {
        // addHeader appends rather than replaces, so any Accept value already present is kept
        // alongside.
        return request.newBuilder()
                .addHeader("Accept", "application/json")
                .build();
    }

}
