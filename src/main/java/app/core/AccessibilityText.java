package app.core;

/**
 * Text as a screen reader should speak it.
 */
public final class AccessibilityText {

    private AccessibilityText() {
    }

    /**
     * An account number read one character at a time ("1001" is "1 0 0 1"); masking stars are
     * left out. Null gives "".
     */
    public static String describe(String number) {
        StringBuilder spoken = new StringBuilder();
        if (number != null) {
            for (char c : number.toCharArray()) {
                if (c != '*') {
                    spoken.append(spoken.length() == 0 ? "" : " ").append(c);
                }
            }
        }
        return spoken.toString();
    }

    /** An amount as it is spoken: a leading minus is read as the word; null gives "". */
    public static String formatAmount(String amount) {
        return amount == null ? "" : amount.replaceFirst("^-", "minus ");
    }
}
