/*
 * Converts between doubles and locale-formatted number strings. Formatting always shows exactly
 * two decimals. Parsing uses Locale.CANADA when no locale is given, and it falls back to zero (or
 * to null in the nullable variant) on empty input, a lone sign or dot, or unparsable text.
 */
package com.priverio.ui.utilities;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class FormatUtils {

    public static final Double DEFAULT_ZER0 = 0d;

    public static String getLocalizedStringFromDouble(Double val, Locale locale) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        // Setting both limits gives exactly two decimals, so 3.5 in Locale.US becomes "3.50" and
        // 1234.567 becomes "1,234.57".
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        return nf.format(val);
    }

    public static double getDoubleFromLocalizedString(String val, Locale locale) {
        if (val == null || val.isEmpty()) {
            return DEFAULT_ZER0;
        } else {
            // A lone ".", "-" or "+" becomes "0.0", so it parses to zero.
            if ( val.equals(".") || val.equals("-") || val.equals("+") ) {
                val = String.valueOf(DEFAULT_ZER0);
            }
        }

        locale = locale == null ? Locale.CANADA : locale;
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        double ret;
        try {
            // NumberFormat.parse reads the longest leading number, so "12abc" gives 12 and "1,5"
            // under Locale.FRANCE gives 1.5; only text with no leading number throws.
            ret = nf.parse(val).doubleValue();
        } catch (ParseException | NullPointerException e) {
            ret = DEFAULT_ZER0;
        }
        return ret;
    }

    public static Double getDoubleWithNullFromLocalizedString(String val, Locale locale) {
        if (val == null || val.isEmpty()) {
            return null;
        } else {
            if ( val.equals(".") || val.equals("-") || val.equals("+") ) {
                // Setting val to null makes the parse below throw NullPointerException, which is
                // caught and turned into a null result.
                val = null;
            }
        }

        locale = locale == null ? Locale.CANADA : locale;
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        double ret;
        try {
            ret = nf.parse(val).doubleValue();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
        return ret;
    }
}
