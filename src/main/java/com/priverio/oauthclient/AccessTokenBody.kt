/*
 * Holds the form fields of an OAuth token request, which Gson serializes under grant_type,
 * redirect_uri, code and refresh_token. Instances can only come from AccessTokenBodyBuilder. Its
 * fluent setters record values, and build() copies them through the getters into private read-only
 * fields. The grant type defaults to client credentials, and the other fields stay null unless
 * set.
 */
package com.priverio.oauthclient

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

class AccessTokenBody private constructor(builder: AccessTokenBodyBuilder) {

    @GrantType
    @SerializedName("grant_type")
    private val mGrantType = builder.getGrantType()

    @SerializedName("redirect_uri")
    private val mRedirectUri = builder.getRedirectUri()

    @SerializedName("code")
    private val mCode = builder.getCode()

    @SerializedName("refresh_token")
    private val mRefreshToken = builder.getRefreshToken()

    /**
     * SOURCE retention makes this a lint-time check on string arguments only; nothing enforces it
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(AUTHORIZATION_CODE, CLIENT_CREDENTIALS, REFRESH_TOKEN)
    annotation class GrantType

    class AccessTokenBodyBuilder {

        private var mCode: String? = null
        private var mRedirectUri: String? = null
        private var mRefreshToken: String? = null
        @GrantType
        private var mGrantType = CLIENT_CREDENTIALS

        /**
         * apply returns the builder itself, so calls chain, e.g.
         * grantType(REFRESH_TOKEN).refreshToken(t).build().
         */
        fun grantType(@GrantType grantType: String) =
            apply { mGrantType = grantType }

        fun redirectURI(redirectURI: String) =
            apply { mRedirectUri = redirectURI }

        fun code(code: String) =
            apply { mCode = code }

        fun refreshToken(refreshToken: String) =
            apply { mRefreshToken = refreshToken }

        fun build() = AccessTokenBody(this)

        @GrantType
        fun getGrantType() = mGrantType

        fun getRedirectUri() = mRedirectUri

        fun getCode() = mCode

        fun getRefreshToken() = mRefreshToken
    }

    companion object {
        /**
         * These are the only values GrantType accepts.
         */
        const val AUTHORIZATION_CODE = "authorization_code"
        const val CLIENT_CREDENTIALS = "client_credentials"
        const val REFRESH_TOKEN = "refresh_token"
    }

}
