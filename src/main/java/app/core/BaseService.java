package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A REST service reached through Retrofit. Subclasses name the API interface, the base URL and
 * the statuses they handle themselves; every other status and transport failure becomes an
 * exception through the error policy.
 */
public abstract class BaseService<T> {
    private T service;
    private OkHttpClient httpClient;
    private ResponseChecker errorMapper;

    /**
     * Where a service reports the failures it does not hand on.
     */
    public static class ServiceLogger {
        private final org.slf4j.Logger log;

        ServiceLogger(Class<?> service) {
            log = org.slf4j.LoggerFactory.getLogger(service);
        }

        public void logError(Exception e) {
            log.error("Service call failed", e);
        }
    }

    public ServiceLogger getLogger() {
        return new ServiceLogger(getClass());
    }

    /** The URL that the configuration gives under that property, refused when absent or invalid. */
    protected static String configuredUrl(String key) {
        String url = FeatureFlags.getInstance().getString(key, "");
        if (android.webkit.URLUtil.isValidUrl(url)) {
            return url;
        }
        throw new NullPointerException("You must provide a url for property " + key);
    }

    public String getBaseUrl() {
        return AppUtils.getBaseUrl();
    }

    public Class<T> getServiceInterface() {
        return getApiClass();
    }

    public Class<T> getApiClass() {
        return getServiceClass();
    }

    public Class<T> getServiceClass() {
        return null;
    }

    public String getProviderName() {
        return null;
    }

    public ResponseChecker createErrorPolicy() {
        return getExpectedStatusCodes();
    }

    public ResponseChecker getExpectedStatusCodes() {
        return new BaseErrorMapper();
    }

    public ResponseChecker getErrorMapper() {
        if (errorMapper == null) {
            errorMapper = createErrorPolicy();
        }
        return errorMapper;
    }

    public ResponseChecker getErrorHandler() {
        return getErrorMapper();
    }

    protected Interceptor createInterceptor() {
        return null;
    }

    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = createHttpClient();
        }
        return httpClient;
    }

    protected OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(AppContext.getInstance().getCookieJar());
        Interceptor interceptor = createInterceptor();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                getErrorMapper().checkResponse(response);
                return response;
            }
        });
        return builder.build();
    }

    public T getServiceInstance() {
        if (service == null) {
            service = new retrofit2.Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(getHttpClient())
                    .addCallAdapterFactory(new Retrofit.RawCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(ApiClientFactory.getInstance().getGson()))
                    .build()
                    .create(getServiceInterface());
        }
        return service;
    }

    /**
     * A builder of this service's API on its URL and JSON, to which a caller gives a client.
     */
    public retrofit2.Retrofit.Builder createRetrofitBuilder() {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(ApiClientFactory.getInstance().getGson()));
    }

    public T createApi(retrofit2.Retrofit.Builder builder) {
        return builder.build().create(getServiceInterface());
    }

    public T getApi() {
        return getServiceInstance();
    }

    public T getService() {
        return getServiceInstance();
    }

    /**
     * A builder for a variant of this service with its own HTTP client.
     */
    public Retrofit.RetrofitClientBuilder newClientBuilder() {
        return new Retrofit.RetrofitClientBuilder(getBaseUrl());
    }

    public T buildService(Retrofit.RetrofitClientBuilder builder) {
        return builder.create(getServiceInterface());
    }
}
