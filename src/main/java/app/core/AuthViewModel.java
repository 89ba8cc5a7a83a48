package app.core;

import java.util.concurrent.Callable;

/**
 * The sign-on screens' access to the authentication server, with the submission of a step's
 * inputs besides the reads of CameraDummy.
 */
public class AuthViewModel extends CameraDummy {

    /**
     * Sends the step's inputs; the answer is authenticated, names the next step, or fails.
     */
    public TypedFuture<AuthenticationResponse> authenticate(final AuthRequest request, Callback2<AuthenticationResponse> callback) {
        return new CallableTask<AuthenticationResponse>(new Callable<AuthenticationResponse>() {
            @Override
            public AuthenticationResponse call() {
                return getFactory().createHeaderResponse(request);
            }
        }, callback).execute();
    }

    /**
     * Sends a step, as authenticate.
     */
    public TypedFuture<AuthenticationResponse> send(AuthRequest request, Callback2<AuthenticationResponse> callback) {
        return authenticate(request, callback);
    }

    /**
     * Asks for the implicit grant of the session, as requestImplicitAuth.
     */
    public TypedFuture<ImplicitAuthResponse> send(ImplicitAuthRequest request, Callback2<ImplicitAuthResponse> callback) {
        return requestImplicitAuth(request, callback);
    }

    public TypedFuture<ImplicitAuthResponse> startImplicit(ImplicitAuthRequest request, Callback2<ImplicitAuthResponse> callback) {
        return requestImplicitAuth(request, callback);
    }

    /**
     * Reads the step page of a step-up, as requestAuth.
     */
    public TypedFuture<AuthenticationResponse> authenticateStepUp(AuthRequest request, Callback2<AuthenticationResponse> callback) {
        return requestAuth(request, callback);
    }
}
