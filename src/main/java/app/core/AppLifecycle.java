package app.core;

import androidx.annotation.NonNull;

/**
 * The app's lifecycle as its listeners (such as NoOpStateListener) are told of it.
 */
public interface AppLifecycle {

    interface Listener {

        void onStarted(@NonNull AppLifecycle appLifecycle);

        void onStopped(@NonNull AppLifecycle appLifecycle);

        void onCreated(@NonNull AppLifecycle appLifecycle);

        void onPaused(@NonNull AppLifecycle appLifecycle);

        void onResumed(@NonNull AppLifecycle appLifecycle);
    }
}
