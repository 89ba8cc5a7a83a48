/*
 * Turns the user's receipt filters into a SearchFilter through its builder. Currencies and
 * categories contribute only entries marked selected, tender types and reminders contribute every
 * entry, and each list is joined with commas and trimmed of the trailing comma. Empty values skip
 * their builder call, except reminders, which are always set.
 */
package com.priverio.ui.utilities.helperclasses;

import android.text.TextUtils;

import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.ReceiptCategory;
import com.priverio.rest.model.SBCurrency;
import com.priverio.ui.model.ViewTenderType;
import com.priverio.ui.utilities.FilterTenderTypeHelper;

public class SBFilterReceiptUtils {

    /**
     * sbFilterReceipt and each of its lists must be non-null; folder may be null or empty and is
     * then left out.
     */
    public static SearchFilter getSearchFilter(SBReceiptFilters sbFilterReceipt, String folder) {
        SearchFilter.Builder servSearchFilter = new SearchFilter.Builder();
        if (!TextUtils.isEmpty(folder))
            servSearchFilter.folder(folder);

        String currencyItems = "";
        if (!sbFilterReceipt.getCurrencyCode().isEmpty()) {
            for (int i = 0; i < sbFilterReceipt.getCurrencyCode().size(); i++) {
                // Elements are cast from the raw list, so anything other than SBCurrency throws
                // ClassCastException. Example: USD selected, EUR not, CAD selected gives USD,CAD,
                // and then USD,CAD after trimming.
                if (((SBCurrency) sbFilterReceipt.getCurrencyCode().get(i)).isSelected())
                    currencyItems += ((SBCurrency) sbFilterReceipt.getCurrencyCode().get(i)).getCode() + ",";
            }
        }

        if (!TextUtils.isEmpty(currencyItems))
            servSearchFilter.currencyCode(currencyItems.substring(0, currencyItems.length() - 1));

        String categories = "";
        if (!sbFilterReceipt.getReceiptCategories().isEmpty()) {
            for (int i = 0; i < sbFilterReceipt.getReceiptCategories().size(); i++) {
                if (((ReceiptCategory) sbFilterReceipt.getReceiptCategories().get(i)).isSelected())
                    categories += ((ReceiptCategory) sbFilterReceipt.getReceiptCategories().get(i)).getCode() + ",";
            }
        }

        if (!TextUtils.isEmpty(categories))
            servSearchFilter.categories(categories.substring(0, categories.length() - 1));

        if (!TextUtils.isEmpty(sbFilterReceipt.getDateTo()))
            servSearchFilter.dateTo(sbFilterReceipt.getDateTo());

        if (!TextUtils.isEmpty(sbFilterReceipt.getDateFrom()))
            servSearchFilter.dateFrom(sbFilterReceipt.getDateFrom());

        if (!TextUtils.isEmpty(sbFilterReceipt.getExpenseType()))
            servSearchFilter.expenseType(sbFilterReceipt.getExpenseType());

        if (!sbFilterReceipt.getTenderType().isEmpty()) {
            String tenderTypes = "";
            // No selection check here; each tender type is expanded by FilterTenderTypeHelper and
            // joined, and since the list is non-empty the string always has a comma to trim.
            for (Object tenderType : sbFilterReceipt.getTenderType()) {
                tenderTypes += FilterTenderTypeHelper.getTenderListByType((ViewTenderType) tenderType) + ",";
            }
            servSearchFilter.tenderType(tenderTypes.substring(0, tenderTypes.length() - 1));
        }
        String remindersItems = "";
        if (!sbFilterReceipt.getReminders().isEmpty()) {
            for (int i = 0; i < sbFilterReceipt.getReminders().size(); i++) {
                remindersItems = remindersItems + String.valueOf(sbFilterReceipt.getReminders().get(i)) + ",";
            }
            if (!TextUtils.isEmpty(remindersItems))
                remindersItems = remindersItems.substring(0, remindersItems.length() - 1);
        }
        // Called even when the list is empty, passing an empty string, unlike the other fields.
        servSearchFilter.reminders(remindersItems);

        return servSearchFilter.build();
    }
}
