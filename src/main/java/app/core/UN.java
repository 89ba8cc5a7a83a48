package app.core;

import android.text.TextUtils;

/**
 * A text check under the short names the SDK's helpers use.
 */
public final class UN {

    private UN() {
    }

    /** Whether the text is null or empty. */
    public static boolean ॱ(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether every text has a character other than white space. */
    public static boolean ˋ(CharSequence[] texts) {
        for (CharSequence text : texts) {
            if (text == null || TextUtils.getTrimmedLength(text) == 0) {
                return false;
            }
        }
        return true;
    }
}
