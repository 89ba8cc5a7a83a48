package app.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

/**
 * Handles currency formatting and parsing based on the configuration
 */
public class CurrencyFormatter {
    /**
     * Both are built lazily on first use and kept until reset().
     */
    private static CurrencyFormat formatSpec;
    private static DecimalFormat decimalFormat;

    private CurrencyFormatter(){

    }

    /**
     * Parses the spec from the feature flag as JSON once. A missing flag falls back to
     * DEFAULT_FORMAT.
     */
    public static CurrencyFormat getFormatSpec() {
        if (formatSpec == null) {
            String currencyConfig = FeatureFlags.getInstance().getString("mbank.common.currency.format.specification");
            if (currencyConfig == null) {
                formatSpec = CurrencyFormat.DEFAULT_FORMAT;
            } else {
                formatSpec = AppContext.getInstance().getGson().fromJson(currencyConfig, CurrencyFormat.class);
            }
        }
        return formatSpec;
    }

    /**
     * Each separator uses only the first character of its configured string, so an empty separator
     * string throws StringIndexOutOfBoundsException.
     */
    public static DecimalFormat getDecimalFormat() {
        if (decimalFormat == null) {
            CurrencyFormat format = getFormatSpec();
            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
            formatSymbols.setGroupingSeparator(format.getGroupingSeparator().charAt(0));
            formatSymbols.setDecimalSeparator(format.getDecimalSeparator().charAt(0));
            decimalFormat = new DecimalFormat();
            decimalFormat.setGroupingSize(format.getGroupSize());
            // With zero minimum fraction digits, a whole amount is shown without the separator; for
            // example, 5 becomes "5".
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            decimalFormat.setMaximumFractionDigits(format.getPrecision());
            decimalFormat.setMinimumFractionDigits(format.getDecimalMinimumSize());
            decimalFormat.setMinimumIntegerDigits(format.getIntegerMinimumSize());
            decimalFormat.setDecimalFormatSymbols(formatSymbols);
        }
        return decimalFormat;
    }

    /**
     * Resets cache used for future calculations
     */
    public static void reset(){
        formatSpec = null;
        decimalFormat = null;
    }

    /**
     * Converts the amount into the lowest currency unit set up by the spec
     * @return String representing the amount in the lowest currency unit.
     */
    public static String toMinorUnits(final Double value) {
        if (null == value) {
            return "";
        }
        int exponent = (int)Math.pow(10, getFormatSpec().getPrecision());
        return String.valueOf(Math.round(value * exponent));
    }

    /**
     * Formats a double amount into a String based on the currency configuration
     * @param decimal double amount
     * @return Formatted Amount
     */
    public static String format2(Double decimal) {
        // Null formats as zero.
        if(decimal == null){
            decimal = 0d;
        }
        DecimalFormat format = getDecimalFormat();
        return format.format(decimal);
    }

    /**
     * Formats a double amount into a String based on the currency configuration
     * The difference with format2() is that the amount will be prefixed or suffixed with the currency symbol based on the configuration
     * @param decimal double amount
     * @return Formatted Amount with the currency symbol
     */
    public static String formatWithSymbol(Double decimal){
        if(decimal == null){
            decimal = 0d;
        }
        DecimalFormat format = getDecimalFormat();
        String value = format.format(decimal);
        if (getFormatSpec().getCurrencyPosition() == CurrencyFormat.CurrencyPosition.prefix) {
            return String.format("%s%s", getFormatSpec().getCurrencySymbol(), value);
        } else {
            return String.format("%s%s", value, getFormatSpec().getCurrencySymbol());
        }
    }

    /**
     * Parses the decimal amount from the amount String based on the format configuration
     * @param string amount String including the currency symbol
     * @return Double value of the amount String
     */
    public static Double parse2(String string) {
        int symbolLength = getFormatSpec().getCurrencySymbol().length();
        try {
            if (getFormatSpec().getCurrencyPosition() == CurrencyFormat.CurrencyPosition.prefix) {
                string = string.substring(symbolLength);
            } else {
                string = string.substring(0, string.length() - symbolLength);
            }
            return getDecimalFormat().parse(string).doubleValue();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats Any amount into String based on the currency configuration
     * @param value Amount
     * @return Formatted Amount String
     */
    public static String formatAny(Object value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (null != value) {
            if (value instanceof String) {
                return String.format("%s%s", getFormatSpec().getCurrencySymbol(), decimalFormat.format(Double.valueOf(((String) value))));
            } else {
                return String.format("%s%s", getFormatSpec().getCurrencySymbol(), decimalFormat.format(value));
            }
        } else {
            return "";
        }
    }
}
