/*
 * Fetches a digital receipts authentication token over REST through a Retrofit interface. convert
 * maps the request's fields onto a form-encoded POST and runs it synchronously. The overridden
 * base-service hooks supply the Retrofit interface class, a JSON accept interceptor and a base
 * URL. That URL is set only when the feature flag is on and the configured URL is valid.
 */
package com.lanmetec.mbank.rest.digitalreceipts.provider;

import android.webkit.URLUtil;

import java.io.IOException;

import app.core.AppConfig;
import app.core.BaseService;
import retrofit2.Call;
import app.core.PaymentConverter;
import app.core.GetAuthenticationTokenResponse;
import app.core.GetAuthenticationTokenRequest;
import app.core.AcceptJsonInterceptor;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.Interceptor;

/**
 * REST implementation of the PaymentConverter. Fetches the digital receipts authentication token.
 */
public class RestDigitalReceiptsProvider extends
        BaseService<RestDigitalReceiptsProvider.AuthApi> implements PaymentConverter {
    /**
     * API call used to fetch access token.
     */
    protected interface AuthApi {

        /**
         * orgCode fills the path segment, client key and secret travel in the form body, and the
         * rest are query parameters; Retrofit omits a null query value but rejects a null path
         * value.
         */
        @FormUrlEncoded
        @POST("{orgCode}/getAuthenticationToken")
        Call<GetAuthenticationTokenResponse> fetchAuthenticationToken(
                @Path("orgCode") String orgCode,
                @Query("endpointUrl") String endpointUrl,
                @Field("clientKey") String clientKey,
                @Field("clientSecret") String clientSecret,
                @Query("credentialType") String credentialType,
                @Query("redirectUri") String callbackUrl);
    }

    public RestDigitalReceiptsProvider() {
    }

    @Override
    public GetAuthenticationTokenResponse convert(GetAuthenticationTokenRequest payment) {

        GetAuthenticationTokenResponse response = null;
        final Call<GetAuthenticationTokenResponse> tokenResponseCall;

        tokenResponseCall = getApi().fetchAuthenticationToken(payment.getOrgCode(), payment.getEndpointUrl(), payment.getClientKey(),
                payment.getClientSecret(), payment.getCredentialType(), payment.getRedirectUri());

        try {
            // execute blocks the calling thread; body is null when the server answers with a
            // non-success status.
            response = tokenResponseCall.execute().body();
        } catch (IOException e) {
            // After the error handler returns, response is still null, so the caller gets null
            // rather than an exception unless the handler throws.
            getErrorHandler().handleException(e);
        }

        return response;
    }

    @Override public String getBaseUrl() {
        String url = null;
        // URLUtil.isValidUrl returns false for null, so an unset key also leaves the base URL
        // null.
        if (AppConfig.get().getBoolean("mbank.digitalreceipts.enabled", false) && URLUtil
                .isValidUrl(AppConfig.get().getString("mbank.digitalreceipts.api.url", null))) {
            url = AppConfig.get().getString("mbank.digitalreceipts.api.url", null);
            // Retrofit needs a base URL ending in a slash: a configured value ending in /api
            // becomes /api/, so the relative token path resolves beneath it instead of replacing
            // the last segment.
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
        return new AcceptJsonInterceptor();
    }
}
