/*
 * Formats strings for display by masking card numbers, phrasing delivery days, and keeping only
 * the digits of phone numbers and ZIP codes, with separators inserted for known lengths.
 */
package app.core;

import java.util.Arrays;

public class DisplayFormatter {
    public static String maskCardNumber(String digits) {
        int length = digits.length();
        char[] array = new char[4];
        Arrays.fill(array, '*');
        // Keeps the last four characters, and shorter input stays whole, so "12" gives "****12".
        String format = length >= 4 ? digits.substring(length - 4, length) : digits;
        return String.format("%s%s", new Object[]{new String(array), format});
    }

    public static String formatDeliveryDays(Integer num) {
        // Null, zero and negative counts give an empty string, and 1 uses the singular label, e.g.
        // "1 business day to deliver" with the default text.
        if (num == null || num.intValue() <= 0) {
            return "";
        }
        return num.intValue() == 1 ? String.format("%d %s", new Object[]{num, Localizer.getString("lang.payment.label.dayToDeliver", "business day to deliver")}) : String.format("%d %s", new Object[]{num, Localizer.getString("lang.payment.label.daysToDeliver", "business days to deliver")});
    }

    public static String stripNonDigits(String s) {
        return s.replaceAll("[^0-9]+", "");

    }
    public static String formatPhoneNumber(String str) {
        if (str == null) {
            return "";
        }
        String stripNonDigits = stripNonDigits(str);
        int length = stripNonDigits.length();
        // 11 digits such as 15551234567 become "1 (555) 123-4567", 10 digits such as 5551234567
        // become "(555) 123-4567", and any other length comes back as bare digits.
        if (length == 11) {
            return String.format("%s (%s) %s-%s", new Object[]{stripNonDigits.substring(0, 1), stripNonDigits.substring(1, 4), stripNonDigits.substring(4, 7), stripNonDigits.substring(7)});
        }
        return length == 10 ? String.format("(%s) %s-%s", new Object[]{stripNonDigits.substring(0, 3), stripNonDigits.substring(3, 6), stripNonDigits.substring(6)}) : stripNonDigits;
    }
    public static String formatZipCode(String str) {
        if (str == null) {
            return "";
        }
        String stripNonDigits = stripNonDigits(str);
        // 9 digits such as 123456789 become "12345-6789", and any other length comes back
        // unformatted.
        return stripNonDigits.length() == 9 ? String.format("%s-%s", new Object[]{stripNonDigits.substring(0, 5), stripNonDigits.substring(5, 9)}) : stripNonDigits;
    }
}
