package com.priverio.core.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the receipt server writes them. */
public final class SBDateHelper {
    private SBDateHelper() {
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
