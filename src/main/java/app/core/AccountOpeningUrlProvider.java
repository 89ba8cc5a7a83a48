package app.core;

import android.webkit.URLUtil;

import java.io.IOException;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * @see AccountOpeningProvider
 */
@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\u0012\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\bH\u0016J\n\u0010\n\u001a\u0004\u0018\u00010\bH\u0016J\u000e\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00020\fH\u0016J\u0012\u0010\r\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\bH\u0016\u00a8\u0006\u000f"},
        d2 = {"Lcom/lanmetec/mbank/accountopening/rest/provider/RestAccountOpeningProvider;",
                "Lcom/lanmetec/cpas/digital/provider/DigitalRestProvider;",
                "Lcom/lanmetec/mbank/accountopening/rest/provider/RestAccountOpeningProvider$RestAccountOpeningAdapter;",
                "Lcom/lanmetec/mbank/accountopening/provider/AccountOpeningProvider;", "()V", "createRequestInterceptor",
                "Lokhttp3/Interceptor;", "getAuthenticatedUrl", "", "orgcode", "getEndpointUrl", "getRestAdapterType",
                "Ljava/lang/Class;", "getUnauthenticatedUrl", "RestAccountOpeningAdapter",
                "mbank-accountopening-rest-provider_release"}
)
public class AccountOpeningUrlProvider extends BaseRestProvider<AccountOpeningUrlProvider.AccountOpeningAdapter>
        implements AccountOpeningProvider {

    @Override
    @NotNull
    protected Interceptor createRequestInterceptor() {
        return new ServerHeaderInterceptor();
    }

    @Override
    @Nullable
    public String getEndpointUrl() {
        String url = AppConfig.getInstance().getString("mbank.accountopening.api.url", null);

        if (url == null) {
            url = "";
        }

        boolean enabled = AppConfig.getInstance().getBoolean("mbank.accountopening.enabled", false);
        url = (enabled & URLUtil.isValidUrl(url)) ? url : null;
        if (url != null) {
            url = url.endsWith("/") ? url : url + "/";
        }
        return url;
    }

    /**
     * Return the REST API adapter class for this provider.
     *
     * @return the class that is used as an adapter for the given feature.
     */
    @Override
    @NotNull
    public Class<AccountOpeningAdapter> getRestAdapterType() {
        return AccountOpeningAdapter.class;
    }

    @Override
    @Nullable
    public String getAuthenticatedUrl(@NotNull String orgcode) throws IOException {
        AccountOpeningUrlResponse response = getService()
                .getAccountOpeningUrl(orgcode)
                .execute()
                .body();
        return response != null ? response.getUrl() : null;
    }

    @Override
    @Nullable
    public String getUnauthenticatedUrl(@NotNull String orgcode) throws IOException {
        AccountOpeningUrlResponse response = getService()
                .getAcsUrl(orgcode)
                .execute()
                .body();
        return response != null ? response.getUrl() : null;
    }

    /**
     * An interface to external services.
     */
    @Metadata(
            mv = {1, 1, 15},
            bv = {1, 0, 3},
            k = 1,
            d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'J\u0018\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\b"},
            d2 = {"Lcom/lanmetec/mbank/accountopening/rest/provider/RestAccountOpeningProvider$RestAccountOpeningAdapter;",
                    "", "getAuthenticatedUrl", "Lretrofit2/Call;",
                    "Lcom/lanmetec/mbank/accountopening/model/AccountOpeningUrlResponse;", "orgcode", "",
                    "getUnauthenticatedUrl", "mbank-accountopening-rest-provider_release"}
    )
    public interface AccountOpeningAdapter {

        @GET("{orgcode}/accountopeningurl")
        @NotNull
        Call<AccountOpeningUrlResponse> getAccountOpeningUrl(
                @Path("orgcode") @NotNull String orgcode
        );

        @GET("{orgcode}/accountopeningurl/acs")
        @NotNull
        Call<AccountOpeningUrlResponse> getAcsUrl(
                @Path("orgcode") @NotNull String orgcode
        );
    }
}
