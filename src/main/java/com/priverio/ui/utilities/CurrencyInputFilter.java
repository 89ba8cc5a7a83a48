package com.priverio.ui.utilities;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormatSymbols;

/**
 * Keeps an amount field a money amount: a minus only at the start, at most one decimal separator
 * (the locale's) and at most two digits after it. The other of period and comma, and space, may
 * group the digits. An edit that would break this is refused.
 */
public class CurrencyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return isAmount(result) ? null : "";
    }

    private static boolean isAmount(String text) {
        char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        int separatorAt = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '-') {
                if (i != 0) return false;
            } else if (c == decimalSeparator) {
                if (separatorAt >= 0) return false;
                separatorAt = i;
            } else if (Character.isDigit(c)) {
                if (separatorAt >= 0 && i - separatorAt > 2) return false;
            } else if (separatorAt >= 0 || (c != ' ' && c != '.' && c != ',')) {
                return false;
            }
        }
        return true;
    }
}
