package com.priverio.core;

/** A started SDK's session: whose it is and the token its calls carry. */
public class Session {
    private final String userIdentifier;
    private final String accessToken;

    public Session(String userIdentifier, String accessToken) {
        this.userIdentifier = userIdentifier;
        this.accessToken = accessToken;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
