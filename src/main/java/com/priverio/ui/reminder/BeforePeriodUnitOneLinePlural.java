/*
 * Maps each period unit to a plural string resource and to the server's TimeUnit; getString picks
 * the plural form for an amount and can lowercase it.
 */
package com.priverio.ui.reminder;

import android.content.res.Resources;

import com.priverio.rest.model.reminder.TimeUnit;
import com.priverio.ui.R;

import java.util.Locale;

/**
 * Period units, worded as the reminder screens show them.
 */
public enum BeforePeriodUnitOneLinePlural implements PeriodUnitPlural {
    DAY(R.plurals.sb__period_before_day, TimeUnit.day),
    WEEK(R.plurals.sb__period_before_week, TimeUnit.week),
    MONTH(R.plurals.sb__period_before_month, TimeUnit.month),
    YEAR(R.plurals.sb__period_before_year, TimeUnit.year);

    private final int plural;
    private final TimeUnit unit;

    BeforePeriodUnitOneLinePlural(int plural, TimeUnit unit) {
        this.plural = plural;
        this.unit = unit;
    }

    @Override
    public String getString(Resources resources, int amount, boolean lowerCase) {
        // The amount only chooses the quantity form (in English, 1 takes the one form and 3 the
        // other); no format arguments are passed, so the number is not written into the text.
        String text = resources.getQuantityString(plural, amount);
        return lowerCase ? text.toLowerCase(Locale.getDefault()) : text;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return unit;
    }
}
