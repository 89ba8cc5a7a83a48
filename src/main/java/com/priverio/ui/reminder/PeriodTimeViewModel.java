package com.priverio.ui.reminder;

import java.io.Serializable;

/**
 * The amounts of one unit a period can be chosen from, with the unit's wording for the choice
 * (before the period ends, for reminders).
 */
public class PeriodTimeViewModel implements Serializable {

    final DefaultPeriodUnitPlural mUnit;
    final PeriodUnitPlural mWording;
    final int[] mAmounts;

    public PeriodTimeViewModel(DefaultPeriodUnitPlural unit, int... amounts) {
        this(unit, unit, amounts);
    }

    public PeriodTimeViewModel(DefaultPeriodUnitPlural unit, BeforePeriodUnitTwoLinesPlural wording, int... amounts) {
        this(unit, (PeriodUnitPlural) wording, amounts);
    }

    private PeriodTimeViewModel(DefaultPeriodUnitPlural unit, PeriodUnitPlural wording, int[] amounts) {
        mUnit = unit;
        mWording = wording;
        mAmounts = amounts;
    }
}
