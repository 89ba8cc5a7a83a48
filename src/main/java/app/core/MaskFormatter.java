package app.core;

/**
 * Masks an account or card number for display, keeping its last four digits ("****1234"); a value
 * that is not such a number shows as it is.
 */
public class MaskFormatter {

    public String format(String value) {
        if (value == null || value.length() <= 4 || !value.matches("[0-9]+")) {
            return value;
        }
        return "****" + value.substring(value.length() - 4);
    }
}
