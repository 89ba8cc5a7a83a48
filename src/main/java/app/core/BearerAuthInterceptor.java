package app.core;

import okhttp3.Request;

/**
 * Authorization interceptor that adds bearer auth to the outgoing requests.
 */
public class BearerAuthInterceptor extends ServerHeaderInterceptor {

    /**
     * Adds bearer auth header to outgoing request when it's available.
     *
     * @param originalRequest The request.
     * @return The request, with the bearer auth header when a token and session are available.
     */
    @Override
    protected Request addAcceptHeader(Request originalRequest) {
        final Request request = super.addAcceptHeader(originalRequest);
        final Request.Builder builder = request.newBuilder();
        final DigitalSession token = DigitalSession.getInstance();
        String accessToken = token.getToken();
        String sessionId = token.getSessionId();
        // The header is added only when both token and session id are non-null; otherwise the
        // request keeps only the base headers.
        if(accessToken != null && sessionId != null){
           // header() replaces any Authorization value already on the request, so only one bearer
           // value is sent.
           builder.header("Authorization", String.format("Bearer %s", accessToken));
        }
        return builder.build();
    }
}
