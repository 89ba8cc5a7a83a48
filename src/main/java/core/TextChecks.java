package core;

import kotlin.text.StringsKt;

/**
 * The SDK's name for Kotlin's blank check: no characters, or only whitespace.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
