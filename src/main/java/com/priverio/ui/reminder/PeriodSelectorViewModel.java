package com.priverio.ui.reminder;

import android.content.res.Resources;

import com.priverio.rest.model.reminder.DatePeriod;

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

    /** Each choice offered, as a period, in the order shown. */
    List<DatePeriod> periods() {
        List<DatePeriod> periods = new ArrayList<>();
        for (PeriodTimeViewModel option : mOptions) {
            for (int amount : option.mAmounts) {
                periods.add(new DatePeriod(amount, option.mUnit.getTimeUnit()));
            }
        }
        return periods;
    }

    /** Each choice's wording, in the same order as periods(). */
    List<String> texts(Resources resources) {
        List<String> texts = new ArrayList<>();
        for (PeriodTimeViewModel option : mOptions) {
            for (int amount : option.mAmounts) {
                texts.add(amount + " " + option.mWording.getString(resources, amount, true));
            }
        }
        return texts;
    }
}
