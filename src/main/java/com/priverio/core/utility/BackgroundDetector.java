package com.priverio.core.utility;

/**
 * Counts the SDK screens that are started: none means the SDK's screens are in the background.
 */
public class BackgroundDetector {

    private int started;

    public synchronized void onActivityStarted() {
        started++;
    }

    public synchronized void onActivityStopped() {
        if (started > 0) {
            started--;
        }
    }

}
