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
        return new TypedFuture<AuthenticationResponse>(new CallableTask<AuthenticationResponse>(new Callable<AuthenticationResponse>() {
            @Override
            public AuthenticationResponse call() {
                return getFactory().createHeaderResponse(request);
            }
        }, callback).execute());
    }
}
