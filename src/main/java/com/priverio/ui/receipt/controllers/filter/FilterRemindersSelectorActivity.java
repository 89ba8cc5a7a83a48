/*
 * Option screen for reminder filters. The preselected reminder types arrive in the launch intent,
 * and getPreSelectedRows turns them into a return-or-exchange row and a warranty row, each checked
 * if its type was passed in, for the generic selector base class.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.content.Context;
import android.content.Intent;

import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.filter.models.FilterReminderType;
import com.priverio.ui.receipt.controllers.filter.models.OptionRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterRemindersSelectorActivity extends MultipleOptionsSelectorActivity<FilterReminderType> {

    private static final String INTENT_EXTRA_REMINDER_TYPES = "INTENT_EXTRA_REMINDER_TYPES";

    public static Intent newIntent(Context context, List<FilterReminderType> types) {
        Intent starterIntent = new Intent(context, FilterRemindersSelectorActivity.class);
        // The cast requires the given list to be Serializable, as ArrayList is; any other list
        // type throws ClassCastException here rather than at launch.
        starterIntent.putExtra(INTENT_EXTRA_REMINDER_TYPES, (Serializable) types);
        return starterIntent;
    }

    @Override
    protected List<OptionRow<FilterReminderType>> getPreSelectedRows() {
        // Assumes launch through newIntent, so the extra is present and holds FilterReminderType
        // values.
        List<FilterReminderType> preselectedTypes = (List<FilterReminderType>) getIntent().getSerializableExtra
                (INTENT_EXTRA_REMINDER_TYPES);
        return createReminderOptions(preselectedTypes);
    }

    private List<OptionRow<FilterReminderType>> createReminderOptions(List<FilterReminderType> preselectedTypes) {
        // A repeated entry only sets its flag again, and any other reminder type is ignored.
        boolean refundReturnReminderPreSelected = false, warrantyReminderPreSelected = false;
        for (FilterReminderType optionReminderType : preselectedTypes) {
            if (optionReminderType == FilterReminderType.RETURN_OR_EXCHANGE) {
                refundReturnReminderPreSelected = true;
            } else if (optionReminderType == FilterReminderType.WARRANTY) {
                warrantyReminderPreSelected = true;
            }
        }

        OptionRow<FilterReminderType> refundReturnOption = new OptionRow<>(FilterReminderType
                .RETURN_OR_EXCHANGE, getString(R.string.sb__return_refund_reminder),
                refundReturnReminderPreSelected);
        OptionRow<FilterReminderType> warrantyOption = new OptionRow<>(FilterReminderType.WARRANTY,
                getString(R.string.sb__warranty_reminder), warrantyReminderPreSelected);
        List<OptionRow<FilterReminderType>> reminderTypes = new ArrayList<>();
        // Return or exchange always comes first, then warranty, whatever the input order.
        reminderTypes.add(refundReturnOption);
        reminderTypes.add(warrantyOption);
        return reminderTypes;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.sb__filter_reminders);
    }
}
