package app.core;

/**
 * The final authorize request of a signed-on session, for the given OAuth client.
 */
public class AuthorizeRequest {
    private final String clientId;

    public AuthorizeRequest(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
