/*
 * Extends Repository with seven factory methods, each mapping one request type to a response type.
 * Two pairs share a signature: ImplicitAuthRequest to ImplicitAuthResponse, and AuthRequest to
 * AuthenticationResponse.
 */
package app.core;

public interface RequestFactory extends Repository {
    public ImplicitAuthResponse createRequest(ImplicitAuthRequest context);

    public AuthenticationResponse createResponse(AuthRequest context);

    public RedirectHandler createSession(AuthorizeRequest context);

    public PlaceholderModel createToken(RevokeRequest context);

    public ImplicitAuthResponse createOptionalRequest(ImplicitAuthRequest context);

    public TouchResponse createHandler(TouchRequest context);

    public AuthenticationResponse createHeaderResponse(AuthRequest context);

}
