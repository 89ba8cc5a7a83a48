/*
 * Option screen for filtering by expense type. The caller's preselected types travel in the launch
 * intent, and getPreSelectedRows rebuilds them as a fixed pair of personal and business rows with
 * checked flags for the generic selector base class.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.content.Context;
import android.content.Intent;

import com.priverio.ui.R;
import com.priverio.ui.receipt.controllers.filter.models.FilterExpenseType;
import com.priverio.ui.receipt.controllers.filter.models.OptionRow;

import java.util.ArrayList;
import java.util.List;

public class FilterExpenseTypeSelectorActivity extends MultipleOptionsSelectorActivity<FilterExpenseType> {

    private static final String INTENT_EXTRA_EXPENSE_TYPES = "INTENT_EXTRA_EXPENSE_TYPES";

    /**
     * Builds the launching intent; the list is stored as a serializable extra that
     * getPreSelectedRows reads back under the same key.
     */
    public static Intent newIntent(Context context, ArrayList<FilterExpenseType> types) {
        Intent starterIntent = new Intent(context, FilterExpenseTypeSelectorActivity.class);
        starterIntent.putExtra(INTENT_EXTRA_EXPENSE_TYPES, types);
        return starterIntent;
    }

    @Override
    protected List<OptionRow<FilterExpenseType>> getPreSelectedRows() {
        // Assumes the activity was started through newIntent, so the extra is present and holds
        // FilterExpenseType values.
        List<FilterExpenseType> preselectedTypes = (List<FilterExpenseType>) getIntent()
                .getSerializableExtra(INTENT_EXTRA_EXPENSE_TYPES);
        return createExpenseTypeOptions(preselectedTypes);
    }

    private List<OptionRow<FilterExpenseType>> createExpenseTypeOptions(List<FilterExpenseType
            > preselectedTypes) {
        // A repeated entry only sets its flag again, and values other than business or personal
        // leave both flags untouched.
        boolean businessPreselected = false, personalPreselected = false;
        for (FilterExpenseType optionExpenseType : preselectedTypes) {
            if (optionExpenseType == FilterExpenseType.BUSINESS) {
                businessPreselected = true;
            } else if (optionExpenseType == FilterExpenseType.PERSONAL) {
                personalPreselected = true;
            }
        }

        OptionRow<FilterExpenseType> businessOption = new OptionRow<>(FilterExpenseType
                .BUSINESS, getString(R.string
                .sb__business), businessPreselected);
        OptionRow<FilterExpenseType> personalOption = new OptionRow<>(FilterExpenseType
                .PERSONAL, getString(R.string
                .sb__personal), personalPreselected);
        List<OptionRow<FilterExpenseType>> expenseTypes = new ArrayList<>();
        // Personal is listed before business whatever the input order.
        expenseTypes.add(personalOption);
        expenseTypes.add(businessOption);
        return expenseTypes;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.sb__expense_type);
    }
}
