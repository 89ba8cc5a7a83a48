package app.core;

import okhttp3.Request;

/**
 * The JSON Accept header interceptor, with its hook under the name the statements providers use.
 */
public class DSMRequestInterceptor extends AcceptJsonInterceptor {

    @Override
    protected Request addAcceptHeader(Request originalRequest) {
        return modifyRequest(originalRequest);
    }

    public Request modifyRequest(Request originalRequest) {
        return super.addAcceptHeader(originalRequest);
    }
}
