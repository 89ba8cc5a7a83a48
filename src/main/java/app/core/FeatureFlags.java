package app.core;

/**
 * Feature switches set by the app at run time, kept across starts.
 */
public class FeatureFlags extends ConfigPreferences {
    private static FeatureFlags instance;

    private FeatureFlags() {
        super(((AndroidPlatform) AppContext.getPlatform()).getContext(), "flags");
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public void setFlag(String key, boolean value) {
        put(key, value);
    }
}
