/*
 * Fetches a credit score and a credit score web view URL from a REST service whose base URL comes
 * from feature flags. Each call posts through the Retrofit adapter, with the org code in the path
 * and the request's auth in the body. The call runs synchronously and returns the body or null,
 * and network IOExceptions go to errorHandler.
 */
package app.core

import android.webkit.URLUtil
import java.io.IOException
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

open class RestCreditScoreProvider : 
DigitalRestProvider<RestCreditScoreProvider.RestCreditScoreAdapter>(), CreditScoreProvider 
{
    // Returns null unless the enabled flag is true and the URL flag holds a valid URL; a missing
    // trailing slash is appended, so a value ending in api becomes api/.
    override fun getEndpointUrl(): String? {
        val enabled: Boolean = FeatureFlags.instance().getBoolean(CREDIT_SCORE_ENABLED, false)
        var url: String? = null
        if (enabled && 
            URLUtil.isValidUrl(FeatureFlags.instance().getString(CREDIT_SCORE_API_URL, null))) {
            url = FeatureFlags.instance().getString(CREDIT_SCORE_API_URL, null)
            if (url?.endsWith("/") == false) {
                url += "/"
            }
        }

        return url
    }

    open val orgCode: String
        get() = AppUtils.getOrgCode() 
    override fun getRestAdapterType(): Class<RestCreditScoreAdapter> = 
        RestCreditScoreAdapter::class.java
    
    override fun createRequestInterceptor(): Interceptor = MxInterceptor()

    override fun getCreditScoreWebViewUrl(request: CreditScoreWebViewRequest): String? {
        // execute() blocks the calling thread until the response arrives, so this must not run on
        // the main thread.
        val call = (api as RestCreditScoreAdapter).getCreditScoreWebViewUrl(orgCode, request.creditScoreAuth)
        try {
            val response: Response<CreditScoreWebViewResponse> = call.execute()
            val body = response.body()
            // An error status gives a null body, so null is returned here without reaching
            // errorHandler.
            return if (body != null) body.url else null
        } catch (e: IOException) {
            // Only IOException is caught; any other exception from the call propagates to the
            // caller.
            errorHandler.handle(e)
        }

        return null
    }

    override fun getCreditScore(request: CreditScoreRequest): CreditScoreResponse? {
        val call = (api as RestCreditScoreAdapter).getCreditScore(orgCode, request.creditScoreAuth)
        try {
            val response: Response<CreditScoreResponse> = call.execute()
            val body = response.body()
            return if (body != null) body else null
        } catch (e: IOException) {
            errorHandler.handle(e)
        }
        return null
    }

    interface RestCreditScoreAdapter {
        @POST("{orgcode}/redirect")
        fun getCreditScoreWebViewUrl(
            @Path("orgcode") orgcode: String,
            @Body creditScoreAut: CreditScoreAuth
        ): Call<CreditScoreWebViewResponse>

        @POST("{orgcode}/score")
        fun getCreditScore(
            @Path("orgcode") orgcode: String,
            @Body creditScoreAut: CreditScoreAuth
        ): Call<CreditScoreResponse>
    }

    companion object {
        const val CREDIT_SCORE_ENABLED = "mbank.creditscore.enabled"
        const val CREDIT_SCORE_API_URL = "mbank.creditscore.api.url"
    }
}
