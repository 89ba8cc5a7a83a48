package util;

import app.core.DisplayTextUtil;

/**
 * The display-text helper under the name the filter rows use.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String toDisplayText(String text) {
        return DisplayTextUtil.toDisplayText(text);
    }
}
