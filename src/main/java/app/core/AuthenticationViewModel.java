package app.core;

import androidx.lifecycle.ViewModel;

/**
 * Sign-on state kept across the sign-on screen's re-creation: the step page answer and whether
 * the user is resetting a forgotten passcode.
 */
public class AuthenticationViewModel extends ViewModel {
    private boolean forgot;
    private AuthenticationResponse authResponse;

    public boolean isForgot() {
        return forgot;
    }

    public void setForgot(boolean forgot) {
        this.forgot = forgot;
    }

    public AuthenticationResponse getAuthResponse() {
        return authResponse;
    }

    public void setAuthResponse(AuthenticationResponse authResponse) {
        this.authResponse = authResponse;
    }
}
