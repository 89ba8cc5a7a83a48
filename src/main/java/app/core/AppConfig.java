package app.core;

/**
 * The app's persisted configuration (the platform's "config" store): server configuration and
 * user settings.
 */
public class AppConfig extends ConfigPreferences {
    private static AppConfig instance;
    private final AppContext owner = AppContext.getCurrent();

    private AppConfig() {
        super(((AndroidPlatform) AppContext.getPlatform()).getContext(), "config");
    }

    public static synchronized AppConfig getInstance() {
        // One store per application: a new one when the app context was set up again.
        if (instance == null || instance.owner != AppContext.getCurrent()) {
            instance = new AppConfig();
        }
        return instance;
    }

    @Override
    public String get(String key) {
        return getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public String read(String key) {
        return get(key);
    }

    public void write(String key, String value) {
        put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        put(key, value);
    }
}
