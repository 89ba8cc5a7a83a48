/*
 * Adds the shared session's access token to each outgoing OkHttp request, and passes requests on
 * unchanged when no token is held.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-on session's access token.
 */
public class SessionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = DigitalSession.getInstance().getToken();
        if (token != null) {
            // header() replaces any Authorization header the request already carried.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
