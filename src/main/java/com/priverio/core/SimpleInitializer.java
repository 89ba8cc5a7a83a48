/*
 * A value object that RestorableInitializer builds from saved preferences. Its fields are set only
 * by the package-private constructor.
 */
package com.priverio.core;

import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.tokenprovider.TokenProvider;

/** A saved session: its server, pinning flag, access token and user. */
public class SimpleInitializer {
    private final String hostName;
    private final boolean pinning;
    private final String accessToken;
    private final String userIdentifier;

    SimpleInitializer(String hostName, boolean pinning, String accessToken, String userIdentifier) {
        this.hostName = hostName;
        this.pinning = pinning;
        this.accessToken = accessToken;
        this.userIdentifier = userIdentifier;
    }

    public DefaultEnvironment getDefaultEnvironment() {
        // When no host name was saved, this gives a null environment instead of an error.
        return hostName == null ? null : DefaultEnvironment.fromHostName(hostName);
    }

    /** Gives the saved token. */
    public TokenProvider getTokenProvider() {
        // Ignores the token and user it is asked about and answers at once, on the calling thread,
        // with the saved token, so a start that uses it never reaches onFailed.
        return (token, appUserId, listener) -> listener.onTokenProvided(accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public boolean isPinning() {
        return pinning;
    }
}
