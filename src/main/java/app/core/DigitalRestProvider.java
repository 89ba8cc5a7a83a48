package app.core;

import okhttp3.Interceptor;

/**
 * A REST provider under the names the feature providers use: its endpoint URL, adapter type and
 * request interceptor are the base service's URL, API class and interceptor.
 */
public abstract class DigitalRestProvider<A> extends BaseService<A> {

    public abstract String getEndpointUrl();

    public abstract Class<A> getRestAdapterType();

    protected Interceptor createRequestInterceptor() {
        return null;
    }

    public A adapter() {
        return getApi();
    }

    public ResponseChecker errorHandler() {
        return getErrorHandler();
    }

    @Override
    public String getBaseUrl() {
        return getEndpointUrl();
    }

    @Override
    public Class<A> getApiClass() {
        return getRestAdapterType();
    }

    @Override
    protected Interceptor createInterceptor() {
        return createRequestInterceptor();
    }
}
