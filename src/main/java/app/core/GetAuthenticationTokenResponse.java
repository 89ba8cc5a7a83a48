package app.core;

/** The bank's answer to a token request. */
public class GetAuthenticationTokenResponse {
    private AuthenticationTokenEntity authenticationToken;

    public AuthenticationTokenEntity getAuthenticationToken() {
        return authenticationToken;
    }
}
