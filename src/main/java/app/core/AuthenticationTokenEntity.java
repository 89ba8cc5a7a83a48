package app.core;

/** A receipt-server access token the bank issued for the signed-on user, and that user's id there. */
public class AuthenticationTokenEntity {
    private String accessToken;
    private String userIdentifier;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }
}
