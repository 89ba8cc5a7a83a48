package app.core;

/**
 * The app's properties: a flag the app has set, else the server configuration's value.
 */
public final class PropertyUtils {

    private PropertyUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return FeatureFlags.getInstance().getBoolean(key, defaultValue);
    }
}
