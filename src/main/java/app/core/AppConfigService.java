/*
 * Fetches the app configuration through Retrofit from a service path appended to the app's base
 * URL. fetchConfiguration picks one of two endpoints depending on whether an app fingerprint is
 * known. It runs the call synchronously on the calling thread and returns the configuration from
 * the response body, or null. The error policy is built with 304 as its status list. The HTTP
 * client adds certificate pinning when pinning is enabled.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class AppConfigService extends BaseService<AppConfigService.AppConfigApi> implements AppConfigContract {
    private static final Logger log = LoggerFactory.getLogger(AppConfigService.class);
    /**
     * Resolved against AppUtils.getBaseUrl(); the trailing slash lets Retrofit resolve the
     * relative endpoint paths below beneath it.
     */
    private static final String SERVICE_URL = "rest/api/appconfig/v2/";

    public interface AppConfigApi {
        /**
         * Used when an app fingerprint is available; configVersion and locale are query
         * parameters, and Retrofit leaves out either one when its value is null.
         */
        @GET("{orgCode}/configuration/{appFingerprint}/{appVersion}")
        Call<ConfigurationResponse> getConfiguration(@Path("orgCode") String orgCode,
                                                     @Path("appFingerprint") String appFingerprint,
                                                     @Path("appVersion") String appVersion,
                                                     @Query("configVersion") String configVersion,
                                                     @Query("locale") String locale);

        /**
         * Used when no fingerprint is set; the app is identified instead by product id, platform
         * name and form factor.
         */
        @GET("{orgCode}/configuration/{productId}/{appVersion}/{platform}/{formFactor}")
        Call<ConfigurationResponse> getProductConfiguration(@Path("orgCode") String orgCode,
                                                        @Path("productId") String productId,
                                                        @Path("appVersion") String appVersion,
                                                        @Path("platform") String platform,
                                                        @Path("formFactor") String formFactor,
                                                        @Query("configVersion") String configVersion,
                                                        @Query("locale") String locale);
    }


    @Override
    public String getBaseUrl() {
        return AppUtils.getBaseUrl() + SERVICE_URL;
    }

    @Override
    public Class<AppConfigApi> getServiceInterface() {
        return AppConfigApi.class;
    }

    @Override
    public ResponseChecker createErrorPolicy() {
        // Retrofit treats a 304 as unsuccessful and leaves body() null, so a 304 reply makes
        // fetchConfiguration return null.
        return new BaseErrorMapper(new int[] {304});
    }

    @Override
    public AppConfiguration fetchConfiguration(@Nullable Version2 currentVersion, @Nullable String cacheKey) {
        Call<ConfigurationResponse> call;
        // A null fingerprint selects the product endpoint, and the form factor sent there is
        // always SMARTPHONE.
        if (AppUtils.getAppFingerprint() == null) {
            // currentVersion is sent through its toString form; when it is null the configVersion
            // parameter is dropped, so a fetch with no known version sends no configVersion.
            call = getServiceInstance().getProductConfiguration(
                AppUtils.getOrgCode(),
                AppUtils.getProductId(),
                AppUtils.getAppVersion(),
                AppContext.getPlatform().getPlatformName(),
                FormFactor.SMARTPHONE.getValue(),
                currentVersion == null ? null : currentVersion.toString(),
                cacheKey);
        } else {
            call = getServiceInstance().getConfiguration(
                    AppUtils.getOrgCode(),
                    AppUtils.getAppFingerprint(),
                    AppUtils.getAppVersion(),
                    currentVersion == null ? null : currentVersion.toString(),
                    cacheKey);
        }
        try {
            // execute() blocks the calling thread until the response or an I/O failure arrives.
            Response<ConfigurationResponse> response = call.execute();
            ConfigurationResponse body = response.body();
            // body() is null both for non-2xx statuses such as 304 and for an empty reply; both
            // cases fall through to return null.
            if (body != null) {
                return body.getConfiguration();
            }
        } catch (IOException e) {
            // If the error mapper returns instead of throwing, the method ends with null.
            getErrorMapper().handleException(e);
        }
        return null;
    }

    @Override
    public okhttp3.OkHttpClient getHttpClient() {
        OkHttpClient okHttpClient = super.getHttpClient();
        // Pinning is added on a copy made with newBuilder(), so the client from super stays
        // unchanged and shares its connection pool with the pinned copy.
        return CertificatePinning.getInstance().isEnabled() ?
                okHttpClient.newBuilder().certificatePinner(CertificatePinning.getInstance().getPinner()).build() : okHttpClient;
    }

    @Override
    protected Interceptor createInterceptor() {
        return new BaseInterceptor() {
            @Override
            protected boolean isEnabled() {
                // The BaseInterceptor reports itself disabled for this service.
                return false;
            }
        };
    }
}
