/*
 * Implements the ZellePrime operations over REST with Retrofit, against a base URL read from app
 * configuration plus a version segment. Each public operation takes the org code from AppUtils and
 * builds a call on `api`, whose methods match RestZellePrimeAdapter. It runs that call
 * synchronously and returns the parsed body. If the call throws IOException, the exception goes to
 * errorHandler and the method returns an empty default response, or an empty string for the
 * dashboard.
 */
package app.core

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class RestZellePrimeProvider : DigitalRestProvider<RestZellePrimeProvider.RestZellePrimeAdapter>(), ZellePrimeProvider {

    companion object {
        /**
         * The name of the property to use when obtaining the base URL of the ZellePrime DSM.
         */

        const val DSM_PROPERTY = "mbank.zelleprime.baseUrl"
        /**
         * Version segment appended after the base URL; its trailing slash lets the adapter's
         * relative paths resolve beneath it.
         */
        private const val SERVICE_URL = "v1/"
        private const val FUNDING_ACCOUNTS_STRING = "fundingAccounts"
        /**
         * FUNDING_ACCOUNTS_STRING, this starter and the separator below are joined by
         * buildPassthruValues into the X-Passthru-Values header.
         */
        private const val FUNDING_ACCOUNT_STARTER = "="
        private const val FUNDING_ACCOUNTS_SEPARATOR = ","
    }

    override fun getEndpointUrl(): String {
        // requireNotNull throws IllegalArgumentException with the message below when the property
        // is absent.
        var url: String = requireNotNull(AppConfig.instance().getProperty(DSM_PROPERTY, null)) {
            "Property $DSM_PROPERTY not found or is null."
        }

        // drop a trailing slash, the format below adds the separator itself.
        if (url[url.length - 1] == '/') {
            url = url.substring(0, url.length - 1)
        }

        // Example: a configured "base/" is trimmed to "base" above and becomes "base/v1/".
        return String.format("%s/%s", url, SERVICE_URL)
    }
    /**
     * Adapter interface type whose methods back the `api` calls made throughout this class.
     */
    override fun getRestAdapterType(): Class<RestZellePrimeAdapter> {
        return RestZellePrimeAdapter::class.java
    }

    override fun accountFundingCriteria(request: FundingAccountCriteriaRequest): FundingAccountCriteriaResponse {
        val apiCall = api.accountFundingCriteria(
            AppUtils.getOrgCode()
        )

        // The caller gets a default-constructed response when the call fails with IOException,
        // after errorHandler has seen the exception.
        val fundingAccountCriteriaResponse = try {
            apiCall.execute().body()!!
        } catch (e: IOException) {
            errorHandler.handleError(e)
            FundingAccountCriteriaResponse()
        }

        return fundingAccountCriteriaResponse
    }

    override fun userInfo(request: UserInfoRequest): UserInfoResponse {
        // The passthru list is flattened into the header value; the org code fills the path.
        val apiCall = api.userInfo(
            buildPassthruValues(request.passthruValues),
            AppUtils.getOrgCode()
        )
        val userInfoResponse = try {
            apiCall.execute().body()!!
        } catch (e: IOException) {
            errorHandler.handleError(e)
            UserInfoResponse()
        }

        return userInfoResponse
    }

    /**
     * Example: ["A","B"] builds "fundingAccounts=A,B," and returns "fundingAccounts=A,B". A null
     * or empty list returns "", which is still sent as the header value.
     */
    private fun buildPassthruValues(passThruList: List<String>?): String{
        val valueBuilder = StringBuilder()
        if (!passThruList.isNullOrEmpty()) {
            valueBuilder.append(FUNDING_ACCOUNTS_STRING)
            valueBuilder.append(FUNDING_ACCOUNT_STARTER)
            for (type in passThruList) {
                valueBuilder.append(type)
                valueBuilder.append(FUNDING_ACCOUNTS_SEPARATOR)
            }
        }

        // The builder is empty only when no list items were given; otherwise the substring drops
        // the separator appended after the last item.
        return if (valueBuilder.isEmpty()) "" else valueBuilder.toString()
            .substring(0, valueBuilder.length - 1)
    }

    override fun enrollment(request: EnrollmentRequest): UserInfoResponse {
        // POSTs request.enrollRequest as the body, without passthru values, unlike updateUserInfo.
        val apiCall = api.enrollment(
            AppUtils.getOrgCode(), request.enrollRequest
        )
        val userInfoResponse = try {
            apiCall.execute().body()!!
        } catch (e: IOException) {
            errorHandler.handleError(e)
            UserInfoResponse()
        }
        return userInfoResponse
    }

    override fun updateUserInfo(request: EnrollmentRequest): UserInfoResponse {
        // PUTs the enrollment body with the same passthru header format that userInfo sends.
        val apiCall = api.updateUserInfo(
            buildPassthruValues(request.passthruValues),
            AppUtils.getOrgCode(), request.enrollRequest
        )
        val userInfoResponse = try {
            apiCall.execute().body()!!
        } catch (e: IOException) {
            errorHandler.handleError(e)
            UserInfoResponse()
        }

        return userInfoResponse
    }

    override fun enrollmentTokens(): EnrollmentTokensResponse {
        // Takes no request; only the org code selects what is fetched.
        val apiCall = api.enrollmentTokens(
            AppUtils.getOrgCode()
        )
        val enrollmentTokensResponse = try {
            apiCall.execute().body()!!
        } catch (e: IOException) {
            errorHandler.handleError(e)
            EnrollmentTokensResponse()
        }

        return enrollmentTokensResponse
    }

    /** The signed-on user's P2P dashboard page. */
    override fun dashboard(): String {
        val apiCall = api.dashboard(AppUtils.getOrgCode())
        return try {
            // The raw body is read as text rather than parsed into a model type.
            apiCall.execute().body()!!.string()
        } catch (e: IOException) {
            errorHandler.handleError(e)
            ""
        }
    }

    override fun createRequestInterceptor(): Interceptor {
        // Every request made through this provider's adapter passes through this interceptor.
        return ServerHeaderInterceptor()
    }

    /**
     * Each endpoint path begins with {orgcode}, filled from the orgCode argument, and resolves
     * relative to the v1/ base URL.
     */
    interface RestZellePrimeAdapter {
        @GET("{orgcode}/enrollment/filter")
        fun accountFundingCriteria(
            @Path("orgcode") orgCode: String
        ): Call<FundingAccountCriteriaResponse>

        @GET("{orgcode}/enrollment")
        fun userInfo(
            @Header("X-Passthru-Values") passthruValues: String,
            @Path("orgcode") orgCode: String
        ): Call<UserInfoResponse>

        @GET("{orgcode}/enrollment/tokens")
        fun enrollmentTokens(
            @Path("orgcode") orgCode: String
        ): Call<EnrollmentTokensResponse>

        @POST("{orgcode}/enrollment")
        fun enrollment(
            @Path("orgcode") orgCode: String,
            @Body entity: EnrollmentEntity
        ): Call<UserInfoResponse>

        @GET("{orgcode}/dashboard")
        fun dashboard(
            @Path("orgcode") orgCode: String
        ): Call<ResponseBody>

        /**
         * Update uses PUT on a separate path, unlike the POST used for first enrollment.
         */
        @PUT("{orgcode}/enrollment/update")
        fun updateUserInfo(
            @Header("X-Passthru-Values") passthruValues: String,
            @Path("orgcode") orgCode: String,
            @Body entity: EnrollmentEntity
        ): Call<UserInfoResponse>
    }


}
