package app.core;

import android.content.Context;

/**
 * Hears how a step-up authentication that a transfer asked for ended.
 */
public interface MFAAuthenticationListener {
    void onSuccess(Context context);

    void onError(Context context);

    void onCancel(Context context);
}
