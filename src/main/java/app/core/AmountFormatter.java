package app.core;

/**
 * Writes a value for display: an amount in the configured currency format, other text as it is.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static String format(String value) {
        try {
            return CurrencyFormatter.formatWithSymbol(Double.valueOf(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
