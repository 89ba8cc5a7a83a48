/*
 * Loads cards over HTTP through a Retrofit interface, using a base address built from a feature
 * flag plus a version segment. fetchCards calls execute, which blocks the calling thread, so it
 * must run off the main thread. IOExceptions go to the inherited error handler and produce a null
 * result.
 */
package app.core;

import android.webkit.URLUtil;

import java.io.IOException;

import okhttp3.Interceptor;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class WalletCardsClient extends BaseService<WalletCardsClient.CardsApi> implements CardsDataSource {

    private static final String API_VERSION_PATH = "v1/";


    protected interface CardsApi {
        /**
         * The path is relative to getBaseUrl, so requests go to the flag URL, then v1/, then the
         * org code, then /cards, with the locale as a query parameter.
         */
        @GET("{orgcode}/cards")
        Call<CardsResponse> getCards(@Path("orgcode") String orgCode, @Query("locale") String locale);
    }

    @Override
    public CardsResponse fetchCards(CardsRequest request) {
        Call<CardsResponse> call = getApi().getCards(request.getOrgCode(), request.getLocale());

        CardsResponse response = null;
        try {
            // Retrofit's body() is null for non-success responses, so callers get null both for
            // HTTP errors and for IOExceptions.
            response = call.execute().body();
        } catch (IOException e) {
            getErrorHandler().handleException(e);
        }
        return response;
    }


    /**
     * @return The {@link String} wallet API url from the feature flags, with the version path appended.
     */
    @Override
    public String getBaseUrl() {
        String url = null;

        // The flag must pass URLUtil.isValidUrl, so an empty or missing value leaves url null.
        if (URLUtil.isValidUrl(FeatureFlags.getInstance().getString("mbank.wallet.api.url", ""))) {
            url = FeatureFlags.getInstance().getString("mbank.wallet.api.url", "");
            if (url != null) {
                // Adds a trailing slash so the version segment forms its own path part. For
                // example, a flag ending in api becomes api/v1/ rather than apiv1/.
                if (!url.endsWith("/")) {
                    url += "/";
                }
            }
        }
        // Fails at once rather than building a service with no valid address.
        if (url == null) {
            throw new IllegalStateException("mbank.wallet.api.url is missing or not a valid url");
        }
        return url + API_VERSION_PATH;
    }

    /**
     * @return The {@link Class} of the api interface that is transformed into a retrofit http service.
     */
    @Override
    public Class<CardsApi> getApiClass() {
        return CardsApi.class;
    }


    @Override
    protected Interceptor createInterceptor() {
        return new MxInterceptor();
    }
}
