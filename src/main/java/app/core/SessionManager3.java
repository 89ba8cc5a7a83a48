package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import com.lanmetec.mbank.authentication.ui.di.Injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The signed-on session's end: signOff(activity, true) has the server revoke it, forgets it and
 * returns to the sign-on screen, which tells the user; signOff(activity, false) only keeps it
 * alive on the server.
 */
public class SessionManager3 {
    private static final SessionManager3 instance = new SessionManager3();
    static final String SIGNED_OFF_KEY = "hasBeenSignedOff";
    /** The warning shows a minute before the server's fifteen-minute session would end. */
    static final long WARNING_DELAY_MS = 14 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable warning = new Runnable() {
        @Override
        public void run() {
            AppContext.context.startActivity(new Intent(AppContext.context, SessionWarningActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    public static SessionManager3 getInstance() {
        return instance;
    }

    public static SessionManager3 instance() {
        return instance;
    }

    /**
     * Starts the session's time again: the timeout warning shows when it runs out.
     */
    public void startTimeoutWarning() {
        handler.removeCallbacks(warning);
        handler.postDelayed(warning, WARNING_DELAY_MS);
    }

    /**
     * Keeps the session alive, as signOff(activity, signOff) does when signOff is false.
     */
    public void extendSession(Activity activity, boolean signOff) {
        signOff(activity, signOff);
    }

    public void signOff(Activity activity, boolean signOff) {
        signOff(activity, signOff, false, null);
    }

    /**
     * As signOff(activity, signOff); a failed keep-alive goes to errorHandler when
     * handleSessionError, else it signs off.
     */
    public void signOff(final Activity activity, boolean signOff, final boolean handleSessionError,
                        final MBankFeatureErrorHandler errorHandler) {
        if (!signOff) {
            new CallableTask<TouchResponse>(new Callable<TouchResponse>() {
                @Override
                public TouchResponse call() {
                    return PluginRegistry.getInstance().getPlugin(RequestFactory.class).createHandler(new TouchRequest());
                }
            }, new Callback2<TouchResponse>() {
                @Override
                public void onSuccess(TouchResponse result) {
                    startTimeoutWarning();
                }

                @Override
                public void onError(Exception e) {
                    Runnable signOffNow = new Runnable() {
                        @Override
                        public void run() {
                            signOff(activity, true);
                        }
                    };
                    if (handleSessionError && errorHandler != null) {
                        errorHandler.handle(e, activity, signOffNow);
                    } else {
                        signOffNow.run();
                    }
                }
            }).execute();
            return;
        }
        handler.removeCallbacks(warning);
        AppConfig.getInstance().setBoolean(SIGNED_OFF_KEY, true);
        Injection.provideAuthenticationManager().revokeAuthentication(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SessionManager.getInstance().invalidate();
                activity.startActivity(((AppNavController) NavigationHelper.getNavigator())
                        .intentFor("authentication.signon.target", activity)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return Unit.INSTANCE;
            }
        });
    }
}
