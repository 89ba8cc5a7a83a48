package com.priverio.core.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates as the receipt server writes them. */
public final class SBDateHelper {
    private SBDateHelper() {
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The date written in the input pattern (in UTC), written again in the output pattern; an
     * unreadable or missing date gives an empty text.
     */
    public static String dateFormatter(String date, String inputPattern, String outputPattern) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat input = new SimpleDateFormat(inputPattern, Locale.US);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(outputPattern, Locale.getDefault()).format(input.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
