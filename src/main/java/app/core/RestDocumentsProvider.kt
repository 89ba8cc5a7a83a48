/*
 * Fetches document lists and final document URLs over Retrofit. Each call fills the orgcode path
 * segment from orgCode. The base URL exists only when statements are enabled in configuration and
 * the configured URL is valid. Both fetch methods run their call synchronously on the calling
 * thread. An IOException is passed to the error handler and the method then returns null. Every
 * request goes through StatementsDSMRequestInterceptor, which adds the locale header.
 */
package app.core

import android.webkit.URLUtil
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.IOException

/**
 * Retrofit implementation of the [DocumentsProvider] interface.
 */
open class RestDocumentsProvider : DigitalRestProvider<RestDocumentsProvider.RestDocumentsAdapter>(), DocumentsProvider {

    /**
     * The property is open, so a subclass can supply a different organisation code for the path.
     */
    open val orgCode: String get() {
        return AppUtils.getOrgCode()
    }

    override fun getEndpointUrl(): String? {
        //We retrieve the path from configuration.
        var url: String? = null
        // The method returns null unless both configuration checks pass. Retrofit needs a base URL
        // that ends in a slash, so ".../api" becomes ".../api/" and the relative paths are
        // appended after it.
        if (AppConfig.getInstance().getBoolean(STATEMENTS_ENABLED, false) && URLUtil.isValidUrl(AppConfig.getInstance().getString(STATEMENTS_API_URL, null))) {
            url = AppConfig.getInstance().getString(STATEMENTS_API_URL, null)
            if (!url!!.endsWith("/")) {
                url += "/"
            }
        }
        return url
    }

    override fun getRestAdapterType(): Class<RestDocumentsAdapter> {
        return RestDocumentsAdapter::class.java
    }

    override fun getDocuments(request: GetDocumentsRequest): List<Document>? {
        // categoryId and type are nullable query parameters, and Retrofit leaves a null one out of
        // the URL.
        val call = service.getDocuments(orgCode, request.category, request.categoryId, request.type)
        try {
            val response = call.execute()
            val body = response.body()
            // A non-2xx response has a null body in Retrofit, so the method returns null then as
            // well.
            return body?.documents
        } catch (e: IOException) {
            errorHandler.report(e)
        }
        return null
    }

    override fun getDocumentFinalUrl(request: GetDocumentFinalUrlRequest): String? {
        // The document id and type are sent in the POST body instead of the path.
        val entity = DocumentFinalUrl(request.documentId, request.documentType)
        val call = service.getDocumentFinalUrl(orgCode, entity)
        try {
            val response = call.execute()
            val body = response.body()
            return body?.finalUrl
        } catch (e: IOException) {
            errorHandler.report(e)
        }
        return null
    }

    override fun createRequestInterceptor(): Interceptor {
        return StatementsDSMRequestInterceptor()
    }

    interface RestDocumentsAdapter {
        @GET("{orgcode}/documents/category/{category}")
        fun getDocuments(@Path("orgcode") orgCode: String, @Path("category") category: String, @Query("categoryId") categoryId: String?, @Query("type") type: String?): Call<GetDocumentsResponse>

        @POST("{orgcode}/document/url")
        fun getDocumentFinalUrl(@Path("orgcode") orgCode: String, @Body documentFinalUrl: DocumentFinalUrl): Call<DocumentUrlResponse>
    }

    companion object {
        const val STATEMENTS_API_URL = "mbank.statements.api.url"
        const val STATEMENTS_ENABLED = "mbank.statements.enabled" // boolean
    }
}
