/*
 * Builds the Intents that open the two reminder editing screens. Each method first picks preset
 * option rows from the reminder type and then wraps them, together with the current period, in a
 * PeriodSelectorViewModel. getWarrantyExchangeSelectorIntent offers one row of period lengths,
 * while getReminderIntent offers one to three rows of lead times, depending on the type and on
 * whether the reminder is the secondary one. Both methods turn a possibly null DatePeriod into the
 * selector's current value through getPeriodDuration.
 */
package com.priverio.ui.reminder;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderLauncherHelpers {

    /**
     * The private constructor keeps this a static-only holder.
     */
    private ReminderLauncherHelpers() {}

    public static Intent getWarrantyExchangeSelectorIntent(@NonNull Context context,
                                          @NonNull String receiptId,
                                          @Nullable String reminderId,
                                          @NonNull String selectedDate,
                                          @NonNull ReminderSettingType reminderSettingType,
                                          @NonNull DatePeriod datePeriodFromGeneric,
                                          @Nullable PeriodDurationValue exitingPeriodUnit) {

        // The switch has no default, so any type other than WARRANTY or EXCHANGE leaves this list
        // empty.
        List<PeriodTimeViewModel> timeOptions = new ArrayList<>();

        switch (reminderSettingType) {
            case WARRANTY:
                // A warranty gets a single row in months with the choices 12, 24 and 36. An
                // exchange gets a single row in days with 30, 60 and 90.
                timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.MONTH,12, 24, 36));
                break;
            case EXCHANGE:
                timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.DAY,30, 60, 90));
                break;
        }

        // The selector's current value comes from the receipt's own period. getPeriodDuration also
        // accepts null, which gives no current value.
        PeriodSelectorViewModel viewModel =
                new PeriodSelectorViewModel(getPeriodDuration(datePeriodFromGeneric), timeOptions);

        // exitingPeriodUnit is passed through unchanged; this method only builds the option list
        // and the view model.
        return EditWarrantyReturnActivity.newIntent(context,
                receiptId,
                reminderId,
                selectedDate,
                reminderSettingType,
                viewModel,
                exitingPeriodUnit);
    }

    @Nullable
    private static PeriodDurationValue getPeriodDuration(DatePeriod datePeriod) {
        // A missing period gives a null current value instead of a PeriodDurationValue with no
        // unit.
        if(datePeriod == null) return null;

        // The value pairs the raw duration with its display unit. For example, a 30-day period
        // becomes 30 with DefaultPeriodUnitPlural.DAY.
        return new PeriodDurationValue(datePeriod.getDuration(),
                DefaultPeriodUnitPlural.fromDatePeriod(datePeriod));
    }

    public static Intent getReminderIntent(Context context,
                                           String receiptId,
                                           String reminderId,
                                           boolean secondaryNotification,
                                           boolean isEnabled,
                                           ReminderSettingType reminderType,
                                           DatePeriod supportPeriod) {
        // As above, types outside the switch cases get no option rows.
        List<PeriodTimeViewModel> timeOptions = new ArrayList<>();

        switch (reminderType) {
            case EXCHANGE:
                // A secondary exchange reminder offers only days (1, 3, 5). A primary one offers a
                // week row (1, 2, 3) followed by a day row (3, 5, 7).
                if(secondaryNotification) {
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.DAY,
                            BeforePeriodUnitTwoLinesPlural.DAY, 1,3,5));
                } else {
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.WEEK,
                            BeforePeriodUnitTwoLinesPlural.WEEK, 1,2,3));
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.DAY,
                            BeforePeriodUnitTwoLinesPlural.DAY, 3,5,7));
                }
                break;

            case WARRANTY:
                // A secondary warranty reminder offers only weeks (1, 2, 3). A primary one offers
                // three rows: months (1, 3, 6), then weeks, then days.
                if(secondaryNotification) {
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.WEEK,
                            BeforePeriodUnitTwoLinesPlural.WEEK, 1,2,3));
                } else {
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.MONTH,
                            BeforePeriodUnitTwoLinesPlural.MONTH, 1,3,6));
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.WEEK,
                            BeforePeriodUnitTwoLinesPlural.WEEK, 1,2,3));
                    timeOptions.add(new PeriodTimeViewModel(DefaultPeriodUnitPlural.DAY,
                            BeforePeriodUnitTwoLinesPlural.DAY, 3,5,7));
                }
                break;
        }

        // The header string is chosen by the same secondary flag as the option rows.
        String headerText = secondaryNotification ?
                context.getString(R.string.sb__reminder_primary_text_reminder_later) :
                context.getString(R.string.sb__reminder_primary_text);

        PeriodSelectorViewModel viewModel =
                new PeriodSelectorViewModel(getPeriodDuration(supportPeriod), timeOptions);

        // The flag is passed inverted, so the screen receives true for a primary reminder and
        // false for a secondary one.
        return EditReminderActivity.newIntent(context,
                headerText,
                receiptId,
                reminderId,
                !secondaryNotification,
                reminderType,
                isEnabled,
                viewModel);
    }
}
