package app.core;

import android.app.Activity;

/**
 * Handles a feature's failure on a screen, then runs next.
 */
public interface MBankFeatureErrorHandler {

    void handle(Exception error, Activity activity, Runnable next);
}
