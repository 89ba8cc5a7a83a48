package util;

/**
 * The SDK's name for android.text.TextUtils' emptiness check: null or no characters.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }
}
