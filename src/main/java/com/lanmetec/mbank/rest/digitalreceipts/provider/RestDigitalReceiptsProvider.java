package com.lanmetec.mbank.rest.digitalreceipts.provider;

import android.webkit.URLUtil;

import java.io.IOException;

import app.core.AppConfig;
import app.core.BaseRestProvider;
import app.core.Call;
import app.core.PaymentConverter;
import app.core.Receipt;
import app.core.ReceiptRequest;
import app.core.ServerHeaderInterceptor;
import app.core.HttpPost;
import app.core.PathParam;
import app.core.QueryParam;

import okhttp3.Interceptor;

/**
 * REST implementation of the PaymentConverter. Fetches the digital receipts authentication token.
 */
public class RestDigitalReceiptsProvider extends
        BaseRestProvider<RestDigitalReceiptsProvider.AuthApi> implements PaymentConverter {
    /**
     * API call used to fetch access token.
     */
    protected interface AuthApi {

        @HttpPost("{orgCode}/getAuthenticationToken")
        Call<Receipt> fetchAuthenticationToken(
                @PathParam("orgCode") String orgCode,
                @QueryParam("endpointUrl") String endpointUrl,
                @QueryParam("clientKey") String clientKey,
                @QueryParam("clientSecret") String clientSecret,
                @QueryParam("credentialType") String credentialType,
                @QueryParam("redirectUri") String callbackUrl);
    }

    public RestDigitalReceiptsProvider() {
    }

    @Override
    public Receipt convert(ReceiptRequest payment) {

        Receipt response = null;
        final Call<Receipt> tokenResponseCall;

        tokenResponseCall = getApi().fetchAuthenticationToken(payment.getOrgCode(), payment.getEndpointUrl(), payment.getClientKey(),
                payment.getClientSecret(), payment.getCredentialType(), payment.getRedirectUri());

        // Only an IOException is caught. It goes to the error handler and null is returned; other
        // exceptions from execute propagate to the caller.
        try {
            response = tokenResponseCall.execute().body();
        } catch (IOException e) {
            getErrorHandler().handle(e);
        }

        return response;
    }

    /**
     * The result is null unless the feature flag is on and the configured URL is valid. A trailing
     * slash is added so the relative path {orgCode}/getAuthenticationToken is appended rather than
     * replacing the last segment, so a base ending in /v1 becomes /v1/.
     */
    @Override public String getBaseUrl() {
        String url = null;
        if (AppConfig.get().getBoolean("mbank.digitalreceipts.enabled", false) && URLUtil
                .isValidUrl(AppConfig.get().getString("mbank.digitalreceipts.api.url", null))) {
            // The key is read again after validation; the null check below still guards the
            // append.
            url = AppConfig.get().getString("mbank.digitalreceipts.api.url", null);
            if (url != null && !url.endsWith("/")) {
                url += "/";
            }
        }
        return url;
    }

    @Override public Class<AuthApi> getApiClass() {
        return RestDigitalReceiptsProvider.AuthApi.class;
    }

    @Override public Interceptor createInterceptor() {
        return new ServerHeaderInterceptor();
    }
}
