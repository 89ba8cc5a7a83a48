package app.core;

/** The SDK's check that a value is given: not null and holding more than whitespace. */
public final class TextUtils {
    private TextUtils() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
