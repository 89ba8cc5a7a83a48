package com.priverio.ui.reminder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A period selector: the period it concerns, if set, and the choices offered. */
public class PeriodSelectorViewModel implements Serializable {

    final PeriodDurationValue mPeriod;
    final ArrayList<PeriodTimeViewModel> mOptions;

    public PeriodSelectorViewModel(PeriodDurationValue period, List<PeriodTimeViewModel> options) {
        mPeriod = period;
        mOptions = new ArrayList<>(options);
    }
}
