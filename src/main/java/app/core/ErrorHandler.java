package app.core;

import android.app.Activity;

/**
 * Tells a screen's error in a dialog; then, when given, runs once the dialog is acknowledged.
 */
public class ErrorHandler {

    public void handleError(Exception error, Activity activity, final Runnable then) {
        ActivityUtils.handleError(error, activity, then != null ? then : new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
