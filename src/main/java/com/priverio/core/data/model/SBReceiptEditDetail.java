/*
 * Carries a receipt's values for the edit screen; every field has a getter and none a setter, so
 * each stays null unless filled from outside the class's own code.
 */
package com.priverio.core.data.model;

import java.util.List;

/** A receipt's values as the receipt edit screen holds them. */
public class SBReceiptEditDetail {
    private String id;
    private String date;
    /**
     * Amount and date are kept as text, not as parsed numbers or dates, so callers must parse them
     * themselves.
     */
    private String amount;
    private String currency;
    private String retailer;
    private String categoryCode;
    private String expenseType;
    private String notes;
    private List<String> folders;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRetailer() {
        return retailer;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getNotes() {
        return notes;
    }

    public List<String> getFolders() {
        return folders;
    }
}
