package core;

/**
 * The SDK's name for android.text.TextUtils' emptiness check: null or no characters.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }
}
