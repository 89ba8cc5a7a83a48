package app.core;

import android.app.Activity;

/**
 * Shows a credit score failure in an error dialog, with the credit score's default error text
 * when the failure has none, then runs next.
 */
public class CreditScoreErrorHandler implements MBankFeatureErrorHandler {
    @Override
    public void handle(Exception error, Activity activity, Runnable next) {
        if (error == null || error.getMessage() == null) {
            error = new Exception(CreditScoreLangs.lang(CreditScoreLangs.DEFAULT_ERROR_MESSAGE,
                    "The service is momentarily unavailable. Try again or come back later."));
        }
        ActivityUtils.handleError(error, activity, next);
    }
}
