/*
 * Holds the settings for writing amounts as read-only getters. The field initializers are the
 * US-dollar defaults that DEFAULT_FORMAT carries.
 */
package app.core;

/**
 * How amounts are written: the configuration's mbank.common.currency.format.specification, as
 * JSON with these field names.
 */
public class CurrencyFormat {
    /**
     * US dollars: "$1,234.50".
     */
    public static final CurrencyFormat DEFAULT_FORMAT = new CurrencyFormat();

    public enum CurrencyPosition {
        prefix, suffix
    }

    /**
     * With "," as the separator and a group size of 3, the integer part 1234 is written as 1,234.
     */
    private String groupingSeparator = ",";
    private String decimalSeparator = ".";
    private int groupSize = 3;
    private int precision = 2;
    private int decimalMinimumSize = 2;
    private int integerMinimumSize = 1;
    /**
     * With prefix and "$", the symbol comes before the number, as in "$1,234.50".
     */
    private CurrencyPosition currencyPosition = CurrencyPosition.prefix;
    private String currencySymbol = "$";

    public String getGroupingSeparator() {
        return groupingSeparator;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public int getPrecision() {
        return precision;
    }

    public int getDecimalMinimumSize() {
        return decimalMinimumSize;
    }

    public int getIntegerMinimumSize() {
        return integerMinimumSize;
    }

    public CurrencyPosition getCurrencyPosition() {
        return currencyPosition;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
