package app.core;

import android.app.Activity;
import android.content.Intent;

import com.lanmetec.mbank.authentication.ui.di.Injection;

/**
 * The end of a sign-on: once its steps are done, the final authorize gives the session its
 * access token, and the main screen opens.
 */
public final class AuthFlow {
    private static AuthChallenge current;

    public enum AuthStep {
        SUCCESS, CANCEL
    }

    public enum AuthChallenge {
        SIGNON, STEP_UP_CHALLENGE
    }

    private AuthFlow() {
    }

    /**
     * Runs the final authorize of the session that the server redirected to; listener hears how
     * it went.
     */
    public static void start(Activity activity, FinalAuthorizationListener listener, AuthChallenge challenge) {
        current = challenge;
        Injection.provideAuthenticationManager().finalAuthorize(
                new MBankAuthorizationRequest(DigitalSession.getInstance().getLocation()), listener);
    }

    /**
     * The main screen, as the first screen of a new task.
     */
    public static Intent createIntent() {
        return ((AppNavController) NavigationHelper.getNavigator()).intentFor("activity.main", AppContext.context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void complete() {
        current = null;
    }

    public static void reset() {
        current = null;
    }

    public static void clear() {
        current = null;
    }
}
