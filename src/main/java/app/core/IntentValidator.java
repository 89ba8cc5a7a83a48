package app.core;

import android.content.Intent;
import android.util.Log;

/**
 * Checks a result intent's extras; each check is logged under the screen's tag.
 */
abstract class IntentValidator {

    final Intent intent;
    final ValidatorCallbacks callbacks;

    IntentValidator(Intent intent, ValidatorCallbacks callbacks) {
        this.intent = intent;
        this.callbacks = callbacks;
    }

    abstract boolean isPaymentValid();

    protected abstract String getLogTag();

    void validateExtra(boolean valid, String extraName) {
        Log.d(getLogTag(), extraName + (valid ? " is valid" : " is missing or invalid"));
    }
}
