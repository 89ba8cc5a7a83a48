package app.core;

/**
 * The authorize endpoint's redirect for a signed-on session, which carries its access token.
 */
public class AuthorizationResponse extends RedirectHandler {

    /**
     * Takes the access token from the redirect the session received.
     */
    public void finish() {
        locationUrl = DigitalSession.getInstance().getLocation();
        handleRedirect();
        DigitalSession.getInstance().setToken(getAccessToken());
    }
}
