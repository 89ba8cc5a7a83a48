package app.core;

/**
 * The server ended the session.
 */
public class RevokeAuthenticationResponse {
}
