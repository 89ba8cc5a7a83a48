package app.core;

import java.io.IOException;

import okhttp3.Response;

/**
 * Asks for JSON answers while enabled; a service that wants the raw exchange disables it.
 */
public abstract class BaseInterceptor extends AcceptJsonInterceptor {

    protected abstract boolean isEnabled();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return isEnabled() ? super.intercept(chain) : chain.proceed(chain.request());
    }
}
