package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanmetec.mbank.authentication.ui.di.Injection;

/**
 * The end of a sign-on: once its steps are done, the final authorize gives the session its
 * access token, and the main screen opens.
 */
public final class AuthFlow {
    private static AuthChallenge current;
    /** Hears how the step-up under way ends. */
    private static MFAAuthenticationListener stepUpListener;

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
     * Asks for a step-up sign-on before what the fragment does goes on: the sign-on starts over
     * as a step-up, and listener hears how it ended.
     */
    public static void start(Context context, AuthChallenge challenge, MFAAuthenticationListener listener, Fragment fragment) {
        stepUpListener = listener;
        launch(fragment, challenge == AuthChallenge.STEP_UP_CHALLENGE, null);
    }

    /**
     * The step-up sign-on ended with step, on the screen of context: its listener is told, once.
     */
    public static void finishStepUp(AuthStep step, Context context) {
        MFAAuthenticationListener listener = stepUpListener;
        stepUpListener = null;
        if (listener == null) {
            return;
        }
        if (step == AuthStep.SUCCESS) {
            listener.onSuccess(context);
        } else {
            listener.onCancel(context);
        }
    }

    /**
     * Asks for the location permission the sign-on's device check uses: callback hears that it is
     * granted, else is asked to tell why it is needed and request it.
     */
    public static void requestAuthPermission(Activity activity, PermissionCallback callback) {
        if (PermissionDispatcher.getInstance().hasPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            callback.onGranted();
        } else {
            callback.onShowRationale(LocalizedStrings.getString("lang.authentication.message.locationPermission",
                    "Your location helps us keep your sign-on secure."));
        }
    }

    /**
     * Starts the sign-on over from its first screen; a step-up opens over the screen that asked
     * for it. The new sign-on ends as any does, so listener is not called.
     */
    public static void launch(Fragment fragment, boolean stepUp, FinalAuthorizationListener listener) {
        current = stepUp ? AuthChallenge.STEP_UP_CHALLENGE : AuthChallenge.SIGNON;
        if (stepUp) {
            NavigationHelper.openPath("authentication.stepup.signon.target", fragment.getActivity());
        } else {
            NavigationHelper.launchPath("authentication.signon.target", fragment.getActivity());
        }
    }

    /**
     * The main screen, as the first screen of a new task.
     */
    public static Intent createIntent() {
        return ((AppNavController) NavigationHelper.getNavigator()).intentFor("activity.main", AppContext.context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * The sign-on is done: the session's time starts.
     */
    public static void complete() {
        current = null;
        SessionManager3.getInstance().startTimeoutWarning();
    }

    public static void reset() {
        current = null;
    }

    public static void clear() {
        current = null;
    }
}
