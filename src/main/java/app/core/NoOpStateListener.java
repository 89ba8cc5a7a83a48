/*
 * Implements every AppLifecycle listener callback as an empty method, so it can be registered
 * wherever a listener is required or extended to override only the callbacks needed.
 */
package app.core;

import androidx.annotation.NonNull;

public class NoOpStateListener implements AppLifecycle.Listener {
    @Override
    public void onStarted(@NonNull AppLifecycle appLifecycle) {
    }

    @Override
    public void onStopped(@NonNull AppLifecycle appLifecycle) {
    }

    @Override
    public void onCreated(@NonNull AppLifecycle appLifecycle) {
    }

    @Override
    public void onPaused(@NonNull AppLifecycle appLifecycle) {
    }

    @Override
    public void onResumed(@NonNull AppLifecycle appLifecycle) {
    }
}
