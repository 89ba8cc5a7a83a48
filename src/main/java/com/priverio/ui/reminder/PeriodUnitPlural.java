package com.priverio.ui.reminder;

import android.content.res.Resources;

import com.priverio.rest.model.reminder.TimeUnit;

/**
 * A period unit's words for an amount, in one of the ways the reminder screens write it.
 */
public interface PeriodUnitPlural {

    String getString(Resources resources, int amount, boolean lowerCase);

    /** The unit as the receipt server writes it. */
    TimeUnit getTimeUnit();
}
