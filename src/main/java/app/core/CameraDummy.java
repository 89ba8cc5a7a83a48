package app.core;

import java.util.concurrent.Callable;

/**
 * The sign-on screens' access to the authentication server: runs the RequestFactory's calls off
 * the main thread.
 */
public class CameraDummy {

    protected RequestFactory getFactory() {
        return PluginRegistry.getInstance().getPlugin(RequestFactory.class);
    }

    /**
     * Asks for an implicit grant; without a session the answer leads to the sign-on steps.
     */
    public TypedFuture<ImplicitAuthResponse> requestImplicitAuth(final ImplicitAuthRequest request, Callback2<ImplicitAuthResponse> callback) {
        return new CallableTask<ImplicitAuthResponse>(new Callable<ImplicitAuthResponse>() {
            @Override
            public ImplicitAuthResponse call() {
                ImplicitAuthResponse response = getFactory().createOptionalRequest(request);
                response.handleRedirect();
                return response;
            }
        }, callback).execute();
    }

    /**
     * Reads the sign-on step page that request points at.
     */
    public TypedFuture<AuthenticationResponse> requestAuth(final AuthRequest request, Callback2<AuthenticationResponse> callback) {
        return new CallableTask<AuthenticationResponse>(new Callable<AuthenticationResponse>() {
            @Override
            public AuthenticationResponse call() {
                return getFactory().createResponse(request);
            }
        }, callback).execute();
    }
}
