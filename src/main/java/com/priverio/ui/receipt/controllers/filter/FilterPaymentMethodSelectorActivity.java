/*
 * Option screen for payment method filters. The launch intent carries the preselected tender
 * types, and getPreSelectedRows turns them into four rows, cash, credit, debit and gift cards,
 * each checked if its type appeared in the list. The rows go to the generic selector base class,
 * which also gets the toolbar title from here.
 */
package com.priverio.ui.receipt.controllers.filter;

import android.content.Context;
import android.content.Intent;

import com.priverio.ui.R;
import com.priverio.ui.model.ViewTenderType;
import com.priverio.ui.receipt.controllers.filter.models.OptionRow;

import java.util.ArrayList;
import java.util.List;

public class FilterPaymentMethodSelectorActivity extends MultipleOptionsSelectorActivity<ViewTenderType> {

    private static final String INTENT_EXTRA_PAYMENT_TYPES = "INTENT_EXTRA_PAYMENT_TYPES";

    /**
     * The caller's list is stored as a serializable extra that getPreSelectedRows reads back under
     * the same key.
     */
    public static Intent newIntent(Context context, ArrayList<ViewTenderType> types) {
        Intent starterIntent = new Intent(context, FilterPaymentMethodSelectorActivity.class);
        starterIntent.putExtra(INTENT_EXTRA_PAYMENT_TYPES, types);
        return starterIntent;
    }

    @Override
    protected List<OptionRow<ViewTenderType>> getPreSelectedRows() {
        // Requires launch through newIntent, so the extra exists and holds ViewTenderType values.
        List<ViewTenderType> preselectedTypes = (List<ViewTenderType>) getIntent().getSerializableExtra(INTENT_EXTRA_PAYMENT_TYPES);
        return createSelectedTenderTypesOptions(preselectedTypes);
    }

    private List<OptionRow<ViewTenderType>> createSelectedTenderTypesOptions(
            List<ViewTenderType> preselectedTypes) {

        // One flag per known tender type; a repeated entry is harmless, and any other tender type
        // is ignored.
        boolean cashPreselected = false, debitPreselected = false, creditPreselected = false,
                giftPreselected = false;

        for (ViewTenderType optionType : preselectedTypes) {
            if (optionType == ViewTenderType.CASH) {
                cashPreselected = true;
            } else if (optionType == ViewTenderType.DEBIT) {
                debitPreselected = true;
            } else if (optionType == ViewTenderType.CREDIT) {
                creditPreselected = true;
            } else if (optionType == ViewTenderType.GIFT) {
                giftPreselected = true;
            }
        }

        OptionRow<ViewTenderType> cashOption = new OptionRow<>(ViewTenderType.CASH, getString(R
                .string.sb__cash), cashPreselected);
        OptionRow<ViewTenderType> debitOption = new OptionRow<>(ViewTenderType.DEBIT, getString(R
                .string.sb__debit), debitPreselected);
        OptionRow<ViewTenderType> creditOption = new OptionRow<>(ViewTenderType.CREDIT, getString(R
                .string.sb__credit), creditPreselected);
        OptionRow<ViewTenderType> giftOption = new OptionRow<>(ViewTenderType.GIFT, getString(R.string.sb__gift_cards),
                giftPreselected);

        // Rows are added cash, credit, debit, gift, which differs from the order they are built
        // in; the returned list follows this add order.
        List<OptionRow<ViewTenderType>> tenderTypes = new ArrayList<>();
        tenderTypes.add(cashOption);
        tenderTypes.add(creditOption);
        tenderTypes.add(debitOption);
        tenderTypes.add(giftOption);
        return tenderTypes;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.sb__payment_method);
    }
}
