package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's texts by key, as the server's string table gives them; a key it lacks shows its
 * inline default.
 */
public final class LocalizedStrings {
    private static final Map<String, String> strings = new HashMap<String, String>();

    private LocalizedStrings() {
    }

    public static synchronized void putAll(Map<String, String> values) {
        strings.putAll(values);
    }

    public static synchronized boolean contains(String key) {
        return strings.containsKey(key);
    }

    public static String get(String key) {
        return getString(key, null);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static String text(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static String getString(StringKey key) {
        return getString(key.key, key.defaultText);
    }

    /**
     * The message for an error code: key "lang.error." plus the code in lowercase hex, else the
     * unknown error's message.
     */
    public static String getErrorMessage(int code) {
        return getString("lang.error." + Integer.toHexString(code),
                getString("lang.error.FFFF", "An unknown error occurred."));
    }

    public static synchronized String getString(String key, String defaultValue) {
        String value = strings.get(key);
        return value == null ? defaultValue : value;
    }
}
