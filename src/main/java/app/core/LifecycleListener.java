/*
 * Declares two callbacks, one for started and one for stopped events.
 */
package app.core;

public interface LifecycleListener {

    void onStarted();

    void onStopped();
}
