package app.core;

/**
 * The authorize endpoint's redirect. Without a signed-on session it points at the sign-on step
 * page of a new session, whose id is its last path segment.
 */
public class ImplicitAuthResponse extends AuthCallback {
    protected String locationUrl;
    private String redirectUrl;
    private String sessionToken;

    /**
     * Takes the redirect the session received as the sign-on page, and its session.
     */
    public void handleRedirect() {
        locationUrl = DigitalSession.getInstance().getLocation();
        if (locationUrl != null) {
            DigitalSession.getInstance().setSessionId(locationUrl.substring(locationUrl.lastIndexOf('/') + 1));
        }
    }

    public String getAuthUrl() {
        return locationUrl;
    }

    public String getUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Fails when the authorize gave no redirect, i.e. the session was not signed on.
     */
    public void validate() {
        if (locationUrl == null) {
            throw new IllegalStateException("The authorize gave no redirect");
        }
    }
}
