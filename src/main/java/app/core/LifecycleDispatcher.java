package app.core;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Dispatches lifecycle events to a LifecycleRegistry
 * which one can then observe to handle Lifecycle events
 */
public class LifecycleDispatcher {

    /**
     * Delivers its event at most once, whether it runs from the handler or is run directly by
     * dispatch.
     */
    static class LifecycleEventRunnable implements Runnable {
        private boolean ran = false;
        final Lifecycle.Event event;
        private final LifecycleRegistry registry;

        LifecycleEventRunnable(@NonNull LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if(!ran) {
                registry.handleLifecycleEvent(event);
                ran = true;
            }
        }
    }

    private final LifecycleRegistry registry;
    private final Handler handler;
    private LifecycleEventRunnable pendingEvent;

    public LifecycleDispatcher(@NonNull LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
        // Handler() binds to the calling thread's Looper, so construct this on a thread that has
        // one.
        handler = new Handler();
    }

    private void dispatch(Lifecycle.Event event) {
        // An event still queued is run now, so the registry sees events in call order. Its posted
        // copy then does nothing.
        if(pendingEvent != null) {
            pendingEvent.run();
        }

        pendingEvent = new LifecycleEventRunnable(registry, event);
        // Posted at the front so the event comes before other queued messages.
        handler.postAtFrontOfQueue(pendingEvent);
    }

    /**
     * Dispatches the ON_CREATE event to the LifecycleRegistry
     */
    public void onCreate() {
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    /**
     * Dispatches the ON_START event to the LifecycleRegistry
     */
    public void onStart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    /**
     * Dispatches the ON_START event to the LifecycleRegistry
     */
    public void onRestart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    /**
     * Dispatches the ON_STOP and ON_DESTROY events to the LifecycleRegistry
     */
    public void stopAndDestroy() {
        // The second dispatch runs ON_STOP at once, so ON_STOP always comes before ON_DESTROY.
        dispatch(Lifecycle.Event.ON_STOP);
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }
}
