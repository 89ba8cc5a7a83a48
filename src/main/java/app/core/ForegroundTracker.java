package app.core;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app as a whole comes to the foreground (its first activity starts)
 * and goes to the background (its last activity stops), from the process lifecycle.
 */
public class ForegroundTracker implements LifecycleEventObserver {
    private static ForegroundTracker instance;

    private final List<Listener> listeners = new ArrayList<Listener>();
    private Context application;

    public interface Listener {
        void onAppResume();

        void onAppHibernate();
    }

    public static synchronized ForegroundTracker getInstance(Context context) {
        // One tracker per application: the process lifecycle follows that application's activities.
        if (instance == null || instance.application != context.getApplicationContext()) {
            if (instance != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(instance);
            }
            instance = new ForegroundTracker();
            instance.application = context.getApplicationContext();
            ProcessLifecycleOwner.init(context);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
        }
        return instance;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (event == Lifecycle.Event.ON_START) {
                listener.onAppResume();
            } else if (event == Lifecycle.Event.ON_STOP) {
                listener.onAppHibernate();
            }
        }
    }
}
