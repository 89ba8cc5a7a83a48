/*
 * Holds an OAuth result in one of two shapes: an auth code alone, or a client token with access,
 * refresh and id tokens.
 */
package com.priverio.core.extensions.emailproviders;

public class OauthProviderModel {

    /**
     * Each field is set only by its own constructor and never reassigned, so an auth model returns
     * null from the four token getters, and an inbox model returns null from getAuthCode.
     */
    private String mAuthCode;
    //For inbox scope
    private String mClientToken;
    private String mAccessToken;
    private String mRefreshToken;
    private String mTokenId;

    //For auth
    public OauthProviderModel(String authCode){
        mAuthCode = authCode;
    }

    //For inbox
    public OauthProviderModel(String clientToken, String accessToken, String refreshToken, String tokenId){
        mClientToken = clientToken;
        mAccessToken = accessToken;
        mRefreshToken = refreshToken;
        mTokenId = tokenId;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public String getClientToken() {
        return mClientToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getTokenId() {
        return mTokenId;
    }
}
