/*
 * Maps the time unit of a DatePeriod onto one of three display-unit enums, one static method per
 * enum, all following the same rules. Each method returns null for a null period, and also for any
 * unit other than day, week, month or year.
 */
package com.priverio.ui.reminder;

import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.rest.model.reminder.TimeUnit;

public class PeriodUnitPluralHelper {

    /**
     * The private constructor keeps this a static-only holder that cannot be instantiated.
     */
    private PeriodUnitPluralHelper() {}

    public static DefaultPeriodUnitPlural fromDatePeriodToDefaultPeriod(DatePeriod datePeriod) {
        if(datePeriod == null) return null;

        // Only the period is null-checked, so a period whose getUnit() returns null makes this
        // switch throw NullPointerException.
        switch (datePeriod.getUnit()) {
            case day: return DefaultPeriodUnitPlural.DAY;
            case week: return DefaultPeriodUnitPlural.WEEK;
            case month: return DefaultPeriodUnitPlural.MONTH;
            case year: return DefaultPeriodUnitPlural.YEAR;
            default: return null;
        }
    }

    /**
     * Same mapping as above, but targeting the two-line "before" enum.
     */
    public static BeforePeriodUnitTwoLinesPlural fromDatePeriodToBeforePeriodTwoLines(DatePeriod datePeriod) {
        if(datePeriod == null) return null;

        switch (datePeriod.getUnit()) {
            case day: return BeforePeriodUnitTwoLinesPlural.DAY;
            case week: return BeforePeriodUnitTwoLinesPlural.WEEK;
            case month: return BeforePeriodUnitTwoLinesPlural.MONTH;
            case year: return BeforePeriodUnitTwoLinesPlural.YEAR;
            default: return null;
        }
    }

    /**
     * Same mapping again, targeting the one-line "before" enum that the summary screen uses for
     * its reminder rows.
     */
    public static BeforePeriodUnitOneLinePlural fromDatePeriodToBeforePeriodOneLine(DatePeriod datePeriod) {
        if(datePeriod == null) return null;

        switch (datePeriod.getUnit()) {
            case day: return BeforePeriodUnitOneLinePlural.DAY;
            case week: return BeforePeriodUnitOneLinePlural.WEEK;
            case month: return BeforePeriodUnitOneLinePlural.MONTH;
            case year: return BeforePeriodUnitOneLinePlural.YEAR;
            default: return null;
        }
    }
}
