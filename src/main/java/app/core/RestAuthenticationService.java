/*
 * Implements the authentication calls by handing each request to the RequestFactory plugin inside
 * a BackgroundTask, which gets the Callable and the caller's callback and is started with execute.
 * Each method returns at once, and its result reaches the callback through BackgroundTask. The two
 * authorize calls wrap the factory's metadata in a new AuthorizationResponse. The two
 * authentication calls return the factory's answer as it is, and revoke returns an empty response
 * after the factory call.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * The authentication service over the RequestFactory plugin, each call off the main thread.
 */
public class RestAuthenticationService implements AuthenticationService {

    /**
     * Looks the factory up in the registry on every call instead of keeping it, so the plugin
     * registered at the time of the call is the one used.
     */
    private RequestFactory getFactory() {
        return PluginRegistry.getInstance().getPlugin(RequestFactory.class);
    }

    @Override
    public void startAuthorize(final ImplicitAuthRequest request, Callback<AuthorizationResponse> callback) {
        new BackgroundTask<AuthorizationResponse>(new Callable<AuthorizationResponse>() {
            @Override
            public AuthorizationResponse call() {
                AuthorizationResponse response = new AuthorizationResponse();
                // The start step asks for an optional request, while finishAuthorize uses
                // createRequest instead.
                response.onResult(getFactory().createOptionalRequest(request).getMetadata());
                return response;
            }
        }, callback).execute();
    }

    @Override
    public void finishAuthorize(final ImplicitAuthRequest request, Callback<AuthorizationResponse> callback) {
        new BackgroundTask<AuthorizationResponse>(new Callable<AuthorizationResponse>() {
            @Override
            public AuthorizationResponse call() {
                AuthorizationResponse response = new AuthorizationResponse();
                response.onResult(getFactory().createRequest(request).getMetadata());
                return response;
            }
        }, callback).execute();
    }

    @Override
    public void startAuthentication(final AuthRequest request, Callback<AuthenticationResponse> callback) {
        new BackgroundTask<AuthenticationResponse>(new Callable<AuthenticationResponse>() {
            @Override
            public AuthenticationResponse call() {
                return getFactory().createResponse(request);
            }
        }, callback).execute();
    }

    @Override
    public void authenticate(final AuthRequest request, Callback<AuthenticationResponse> callback) {
        new BackgroundTask<AuthenticationResponse>(new Callable<AuthenticationResponse>() {
            @Override
            public AuthenticationResponse call() {
                return getFactory().createHeaderResponse(request);
            }
        }, callback).execute();
    }

    @Override
    public void revokeAuthentication(final TouchRequest request, Callback<RevokeAuthenticationResponse> callback) {
        new BackgroundTask<RevokeAuthenticationResponse>(new Callable<RevokeAuthenticationResponse>() {
            @Override
            public RevokeAuthenticationResponse call() {
                // A new RevokeRequest is built here. The factory call's result is dropped, and the
                // empty response only tells the callback that the call returned.
                getFactory().createToken(new RevokeRequest());
                return new RevokeAuthenticationResponse();
            }
        }, callback).execute();
    }
}
