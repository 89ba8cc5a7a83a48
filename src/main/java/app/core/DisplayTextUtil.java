package app.core;

import java.util.Locale;

/**
 * Text as it is shown: its first letter in upper case (dates in some languages start lower case).
 */
public final class DisplayTextUtil {

    private DisplayTextUtil() {
    }

    public static String toDisplayText(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
