package app.core;

/**
 * The AuthTokens class holds the authentication tokens and the session identifier.
 */
public class AuthTokens implements SettingItem {

    /**
     * All three values stay null until set, and the setters accept any value, including null.
     */
    private String token;
    private String refreshToken;
    private String sessionId;

    /**
     * Gets the authorization token.
     *
     * @return The authorization token.
     */
    @Override
    public String getToken() {
        return token;
    }

    /**
     * Updates the authorization token.
     *
     * @param token The authorization token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the refresh token.
     *
     * @return The refresh token.
     */
    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Updates the refresh token.
     *
     * @param refreshToken The refresh token.
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Gets the session identifier.
     *
     * @return The session identifier.
     */
    @Override
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Updates the session identifier.
     *
     * @param sessionId The session identifier.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Clears the session by setting the session identifier to {@code null}.
     */
    @Override
    public void clear() {
        // Only the session id is cleared. The token and refresh token keep their values.
        sessionId = null;
    }
}
