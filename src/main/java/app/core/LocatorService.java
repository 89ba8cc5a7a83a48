package app.core;


import java.util.concurrent.Callable;

import okhttp3.Interceptor;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit implementation of SearchProvider: the criteria go to the locator service as they are
 * (a place, or a date range), and the locations found come back to the callback.
 */
public class LocatorService extends BaseService<LocatorService.LocatorEndpoints> implements SearchProvider {
    private static final String API_URL_KEY = "mbank.locator.api.url";

    protected interface LocatorEndpoints {
        @POST("{orgcode}/locations/search")
        Call<SearchResult> search(@Path("orgcode") String orgcode, @Body Object criteria);
    }

    @Override
    public TypedFuture<SearchResult> search(final BaseCriteria criteria, Callback2<SearchResult> callback) {
        return new AsyncCallFactory<LocatorService>(this).submit(new Callable<SearchResult>() {
            @Override
            public SearchResult call() throws Exception {
                return getService().search(AppUtils.getOrgCode(), criteria).execute().body();
            }
        }, callback);
    }

    @Override
    public String getBaseUrl() {
        return configuredUrl(API_URL_KEY);
    }

    @Override
    public Class<LocatorEndpoints> getServiceInterface() {
        return LocatorEndpoints.class;
    }

    @Override
    protected Interceptor createInterceptor() {
        return new AcceptJsonInterceptor();
    }
}
