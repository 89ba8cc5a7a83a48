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
}
