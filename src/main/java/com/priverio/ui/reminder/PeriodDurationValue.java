package com.priverio.ui.reminder;

import java.io.Serializable;

/** A period chosen: an amount of a unit. */
public class PeriodDurationValue implements Serializable {

    final int mAmount;
    final DefaultPeriodUnitPlural mUnit;

    public PeriodDurationValue(int amount, DefaultPeriodUnitPlural unit) {
        mAmount = amount;
        mUnit = unit;
    }
}
