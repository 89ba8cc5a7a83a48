package common;

import android.text.TextUtils;

/** Checks on text values. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when every value given holds text: none is null or empty. */
    public static boolean hasText(CharSequence[] values) {
        for (CharSequence value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }
}
