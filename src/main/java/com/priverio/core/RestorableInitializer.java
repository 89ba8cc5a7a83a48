package com.priverio.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves what a later restore needs to take up the SDK's session without a new start: the
 * server's host name, the pinning flag, the access token and the user.
 */
public final class RestorableInitializer {
    private static final String PREFERENCES = "sb_restorable_initializer";

    private RestorableInitializer() {
    }

    public static void saveRestorableInitiliazer(Context context, String hostName, boolean pinning, String accessToken, String userId) {
        preferences(context).edit()
                .putString("hostName", hostName)
                .putBoolean("pinning", pinning)
                .putString("accessToken", accessToken)
                .putString("userId", userId)
                .apply();
    }

    /** The saved session, or null when none was saved. */
    public static SimpleInitializer loadRestorableInitiliazer(Context context) {
        SharedPreferences preferences = preferences(context);
        String token = preferences.getString("accessToken", null);
        if (token == null) {
            return null;
        }
        return new SimpleInitializer(preferences.getString("hostName", null), preferences.getBoolean("pinning", false),
                token, preferences.getString("userId", null));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
