package app.core;

import android.app.Activity;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;

/**
 * The state of a sign-on flow its steps share: the process being signed on and what finishes it.
 */
public class FlowState {
    private final AuthenticationProcess authenticationProcess;
    private final AuthenticationInputData completionTarget;

    public FlowState(AuthenticationProcess authenticationProcess, AuthenticationInputData completionTarget) {
        this.authenticationProcess = authenticationProcess;
        this.completionTarget = completionTarget;
    }

    public AuthenticationProcess getAuthenticationProcess() {
        return authenticationProcess;
    }

    /**
     * What the command finishing the flow in activity gets as its input.
     */
    public AuthenticationInputData getCompletionTarget(Activity activity) {
        return completionTarget;
    }
}
