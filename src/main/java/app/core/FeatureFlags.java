package app.core;

/**
 * Feature switches, kept across starts. A flag the app has not set reads the server
 * configuration's value (AppConfig).
 */
public class FeatureFlags extends ConfigPreferences {
    private static FeatureFlags instance;
    private final AppContext owner = AppContext.getCurrent();

    private FeatureFlags() {
        super(((AndroidPlatform) AppContext.getPlatform()).getContext(), "flags");
    }

    public static synchronized FeatureFlags getInstance() {
        // One store per application: a new one when the app context was set up again.
        if (instance == null || instance.owner != AppContext.getCurrent()) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public static FeatureFlags instance() {
        return getInstance();
    }

    @Override
    protected Object raw(String key) {
        Object value = super.raw(key);
        return value != null ? value : AppConfig.getInstance().raw(key);
    }

    @Override
    public String get(String key) {
        return getString(key, null);
    }

    /**
     * The flag's text, or null when neither the app nor the configuration sets it.
     */
    public String find(String key) {
        return getString(key, null);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public void set(String key, Object value) {
        put(key, value);
    }

    public void setFlag(String key, boolean value) {
        put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        put(key, value);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public void setString(String key, String value) {
        put(key, value);
    }

    /**
     * Reads a configuration file that ships with the app, such as "/config/states.json", and hands
     * its bytes to callback.
     */
    public void fetchBytes(String path, Callback2<byte[]> callback) {
        byte[] bytes;
        try {
            bytes = owner.getFiles().readText(path.startsWith("/") ? path.substring(1) : path).getBytes();
        } catch (java.io.IOException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(bytes);
    }

    /** Drops the values set over the configuration. */
    public void clearOverrides() {
        clear();
    }

    /** Forgets the configuration's version, so the next bootstrap fetches its defaults again. */
    public void clearDefaults() {
        AppConfig4.setConfigVersion(null);
    }

    /** Drops this store, so the next use reads it again. */
    public void clearCache() {
        synchronized (FeatureFlags.class) {
            instance = null;
        }
    }
}
