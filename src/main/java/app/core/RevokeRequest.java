package app.core;

/**
 * Asks the server to end the session.
 */
public class RevokeRequest {
}
