package app.core;

import android.app.Activity;
import android.content.Intent;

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

    public static SessionManager3 getInstance() {
        return instance;
    }

    public static SessionManager3 instance() {
        return instance;
    }

    public void signOff(final Activity activity, boolean signOff) {
        if (!signOff) {
            new CallableTask<TouchResponse>(new Callable<TouchResponse>() {
                @Override
                public TouchResponse call() {
                    return PluginRegistry.getInstance().getPlugin(RequestFactory.class).createHandler(new TouchRequest());
                }
            }, new Callback2<TouchResponse>() {
                @Override
                public void onSuccess(TouchResponse result) {
                }

                @Override
                public void onError(Exception e) {
                    signOff(activity, true);
                }
            }).execute();
            return;
        }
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
