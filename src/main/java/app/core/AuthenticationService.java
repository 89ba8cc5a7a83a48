/*
 * Declares the server calls as callback-based methods: an implicit-grant authorize pair, an
 * authentication pair taking a step request, and a revoke taking a TouchRequest, each reporting
 * its typed response.
 */
package app.core;

/**
 * The authentication server's calls, answered on the main thread.
 */
public interface AuthenticationService {

    void startAuthorize(ImplicitAuthRequest request, Callback<AuthorizationResponse> callback);

    void finishAuthorize(ImplicitAuthRequest request, Callback<AuthorizationResponse> callback);

    void startAuthentication(AuthRequest request, Callback<AuthenticationResponse> callback);

    void authenticate(AuthRequest request, Callback<AuthenticationResponse> callback);

    void revokeAuthentication(TouchRequest request, Callback<RevokeAuthenticationResponse> callback);
}
