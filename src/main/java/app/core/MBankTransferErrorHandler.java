package app.core;

import android.app.Activity;

/**
 * Shows a transfer call's error in a dialog.
 */
public class MBankTransferErrorHandler {

    /**
     * @return whether the error was shown; when not, the caller retries
     */
    public boolean handle(Exception error, Activity activity, String tag) {
        if (activity == null || error == null) {
            return false;
        }
        ActivityUtils.handleError(error, activity, new Runnable() {
            @Override
            public void run() {
            }
        });
        return true;
    }
}
