/*
 * Fetches the user's statement accounts from a REST service through a Retrofit adapter. The base
 * URL comes from feature flags and is used only when statements are enabled and the configured URL
 * is valid. Requests go out through StatementsDSMRequestInterceptor, and the org code fills the
 * first path segment of the accounts call.
 */
package app.core

import android.webkit.URLUtil

import java.io.IOException

import okhttp3.Interceptor

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Provider to interact with bank statements REST API
 */
open class RestAccountProvider : DigitalRestProvider<RestAccountProvider.RestAccountAdapter>(), AccountProvider {
    companion object {
        const val STATEMENTS_ENABLED = "mbank.statements.enabled"
        const val STATEMENTS_API_URL = "mbank.statements.api.url"
    }
    /**
     * Open, so a subclass can supply a different org code for the request path.
     */
    open fun getOrgCode(): String {
        return AppUtils.getOrgCode()
    }

    override fun getEndpointUrl(): String? {
        var url: String? = null
        if (FeatureFlags.instance().getBoolean(STATEMENTS_ENABLED, false)
            && URLUtil.isValidUrl(
                FeatureFlags.instance().getString(STATEMENTS_API_URL, null)
            )) {
            url = FeatureFlags.instance().getString(STATEMENTS_API_URL, null)
            if (url?.endsWith("/") == false) {
                url = "$url/"
            }
        }
        return url
    }

    override fun getRestAdapterType(): Class<RestAccountAdapter> {
        return RestAccountAdapter::class.java
    }

    /**
     * The call runs synchronously and blocks the calling thread. An empty body gives null, and an
     * IOException is reported and also returns null.
     */
    override fun getAccounts(request: GetAccountsRequest): List<StatementAccount>? {
        val call = adapter().getAccounts(getOrgCode())
        return try {
            val response = call.execute().body()
            response?.getAccounts()
        } catch (je: IOException) {
            errorHandler().report(je)
            null
        }
    }

    override fun createRequestInterceptor(): Interceptor {
        return StatementsDSMRequestInterceptor()
    }

    interface RestAccountAdapter {
        @GET("{orgcode}/accounts")
        fun getAccounts(@Path("orgcode") orgCode: String): Call<GetAccountsResponse>
    }
}
