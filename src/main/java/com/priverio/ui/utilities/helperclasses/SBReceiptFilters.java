/*
 * Holds a receipt list's filter choices, whose defaults mean no filter: expense type "none", empty
 * dates and empty lists. List setters copy the given list, while getters hand back the held list,
 * so changes made through a getter change the filters. areFiltersSelected checks only the choices,
 * not the totals.
 */
package com.priverio.ui.utilities.helperclasses;

import com.priverio.rest.model.ReceiptCategory;
import com.priverio.rest.model.SBCurrency;
import com.priverio.ui.model.ViewTenderType;
import com.priverio.ui.receipt.controllers.filter.models.FilterReminderType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filters chosen for a receipt list. Dates are yyyy-MM-dd, empty when not set; the expense
 * type is "business", "personal" or "none".
 */
public class SBReceiptFilters implements Serializable {

    /**
     * These defaults are what areFiltersSelected counts as unset, so a new object reports no
     * filters.
     */
    private String expenseType = "none";
    private String dateFrom = "";
    private String dateTo = "";
    /**
     * Kept as ArrayList so the object stays serializable whatever list type the setters receive.
     */
    private ArrayList<SBCurrency> currencyCode = new ArrayList<>();
    private ArrayList<ReceiptCategory> receiptCategories = new ArrayList<>();
    private ArrayList<ViewTenderType> tenderType = new ArrayList<>();
    private ArrayList<FilterReminderType> reminders = new ArrayList<>();
    /**
     * Plain counts the caller sets; areFiltersSelected ignores them.
     */
    private int totalExpenses;
    private int totalCurrencies;
    private int totalCategories;
    private int totalTenderTypes;
    private int totalReminders;

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    /**
     * Dates must not be null: areFiltersSelected calls isEmpty on them.
     */
    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<SBCurrency> getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the filter; a null list
     * throws NullPointerException.
     */
    public void setCurrencyCode(List<SBCurrency> currencyCode) {
        this.currencyCode = new ArrayList<>(currencyCode);
    }

    public List<ReceiptCategory> getReceiptCategories() {
        return receiptCategories;
    }

    public void setReceiptCategories(List<ReceiptCategory> receiptCategories) {
        this.receiptCategories = new ArrayList<>(receiptCategories);
    }

    public List<ViewTenderType> getTenderType() {
        return tenderType;
    }

    public void setTenderType(List<ViewTenderType> tenderType) {
        this.tenderType = new ArrayList<>(tenderType);
    }

    public List<FilterReminderType> getReminders() {
        return reminders;
    }

    public void setReminders(List<FilterReminderType> reminders) {
        this.reminders = new ArrayList<>(reminders);
    }

    public int getTotalExpenses() {
        return totalExpenses;
    }

    public void setTotalExpenses(int totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public int getTotalCurrencies() {
        return totalCurrencies;
    }

    public void setTotalCurrencies(int totalCurrencies) {
        this.totalCurrencies = totalCurrencies;
    }

    public int getTotalCategories() {
        return totalCategories;
    }

    public void setTotalCategories(int totalCategories) {
        this.totalCategories = totalCategories;
    }

    public int getTotalTenderTypes() {
        return totalTenderTypes;
    }

    public void setTotalTenderTypes(int totalTenderTypes) {
        this.totalTenderTypes = totalTenderTypes;
    }

    public int getTotalReminders() {
        return totalReminders;
    }

    public void setTotalReminders(int totalReminders) {
        this.totalReminders = totalReminders;
    }

    /** Whether any filter narrows the list. */
    public boolean areFiltersSelected() {
        // Any one departure from the defaults is enough: a new object gives false, and setting
        // only the expense type to "business" gives true.
        return !"none".equals(expenseType) || !dateFrom.isEmpty() || !dateTo.isEmpty()
                || !currencyCode.isEmpty() || !receiptCategories.isEmpty() || !tenderType.isEmpty()
                || !reminders.isEmpty();
    }
}
