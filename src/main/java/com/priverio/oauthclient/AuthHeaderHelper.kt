/*
 * Builds Authorization header values. Basic joins two credentials as "first:second" and
 * Base64-encodes them, and Bearer prefixes a raw token.
 */
package com.priverio.oauthclient

import android.util.Base64

object AuthHeaderHelper {

    private const val AUTHORIZATION_TYPE_BASIC = "Basic"
    private const val AUTHORIZATION_TYPE_BEARER = "Bearer"
    private const val BASIC_CONFIGURATION_HASH_FORMAT = "%s:%s"

    fun getBasicClientHeader(apiKey: String, apiSecret: String): String {
        val heading = String.format(BASIC_CONFIGURATION_HASH_FORMAT, apiKey, apiSecret)
        // NO_WRAP keeps the encoded credentials on one line, which a header value requires.
        return "$AUTHORIZATION_TYPE_BASIC ${Base64.encodeToString(heading.toByteArray(), Base64.NO_WRAP)}"
    }

    fun getBasicUserHeader(username: String, password: String): String {
        val heading = String.format(BASIC_CONFIGURATION_HASH_FORMAT, username, password)
        return "$AUTHORIZATION_TYPE_BASIC ${Base64.encodeToString(heading.toByteArray(), Base64.NO_WRAP)}"
    }

    /**
     * The token is inserted as given, with no encoding.
     */
    fun getBearerHeader(sessionToken: String) =
        "$AUTHORIZATION_TYPE_BEARER $sessionToken"

}
