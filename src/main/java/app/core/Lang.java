package app.core;

/**
 * Another name for the LocalizedStrings lookup.
 */
public final class Lang {

    private Lang() {
    }

    public static String L(String key, String defaultValue) {
        return LocalizedStrings.getString(key, defaultValue);
    }
}
