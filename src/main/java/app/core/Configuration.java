/*
 * Serves the app configuration through one shared instance that forwards every call to AppConfig.
 * getBooleanValue and removeString are second names for getBoolean and remove.
 */
package app.core;

/**
 * The app configuration under the names the sign-on commands use.
 */
public class Configuration {
    private static final Configuration instance = new Configuration();

    public static Configuration get() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return AppConfig.getInstance().getBoolean(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return AppConfig.getInstance().getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return AppConfig.getInstance().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // The value is stored in AppConfig, so later reads through any of these getters see it.
        AppConfig.getInstance().put(key, value);
    }

    public void remove(String key) {
        AppConfig.getInstance().remove(key);
    }

    public void removeString(String key) {
        remove(key);
    }
}
