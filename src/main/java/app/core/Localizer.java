/*
 * Forwards every lookup to LocalizedStrings. Each getter returns the stored text, or else the
 * given default; the one-argument forms fall back to null. contains and hasKey both report whether
 * a text is stored under the key.
 */
package app.core;

/**
 * Another name for the LocalizedStrings lookup.
 */
public final class Localizer {

    private Localizer() {
    }

    public static String get(String key, String defaultValue) {
        return LocalizedStrings.getString(key, defaultValue);
    }

    public static String localize(String key, String defaultValue) {
        return LocalizedStrings.getString(key, defaultValue);
    }

    /**
     * A key with no stored text yields null here, not the key itself.
     */
    public static String getString(String key) {
        return LocalizedStrings.getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return LocalizedStrings.getString(key, defaultValue);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return LocalizedStrings.getString(key, defaultValue);
    }

    public static String get(String key) {
        return LocalizedStrings.getString(key, null);
    }

    public static boolean contains(String key) {
        return LocalizedStrings.contains(key);
    }

    public static boolean hasKey(String key) {
        return LocalizedStrings.contains(key);
    }
}
