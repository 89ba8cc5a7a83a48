package app.core;

import android.content.Context;

/**
 * Store for values kept apart from the plain configuration.
 */
public class SecureStore extends ConfigPreferences {

    public SecureStore(Context context) {
        super(context, "secure");
    }
}
