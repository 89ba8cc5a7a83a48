/*
 * Wraps one SimpleDateFormat, built for the given pattern in the device's default locale at
 * creation time, so a later locale change does not affect an existing formatter.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes dates in one pattern.
 */
public final class DateFormatter {
    private final SimpleDateFormat format;

    private DateFormatter(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static DateFormatter forPattern(String pattern) {
        return new DateFormatter(pattern);
    }

    public String format(Date date) {
        return format.format(date);
    }
}
