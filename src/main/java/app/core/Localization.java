package app.core;

/**
 * The localized texts under the name that the payment and transaction screens use: Localizer's.
 */
public final class Localization {

    private Localization() {
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return Localizer.get(key, defaultValue);
    }

    public static boolean hasString(String key) {
        return Localizer.hasKey(key);
    }

    public static String getString(String key) {
        return Localizer.getString(key);
    }
}
