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

    public interface Listener {
        void onAppResume();

        void onAppHibernate();
    }

    public static synchronized ForegroundTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ForegroundTracker();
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
