package app.core;

/**
 * The service's answer to a multi-factor authentication flow's request for a token.
 */
public class TokenResponse {
}
