/*
 * Holds which filter controls are hidden, as plain mutable flags with a getter and setter each.
 * Nothing here reacts to a change; callers read the flags after setting them. Every control starts
 * shown except the date range picker, which starts hidden and can be flipped with
 * toggleDateRangePickerHidden.
 */
package com.priverio.ui.receipt.controllers.filter.models;

public class FilterDisplayController {
    private boolean mExpenseFilterHidden = false;
    private boolean mCurrencyFilterHidden = false;
    private boolean mCategoryFilterHidden = false;
    private boolean mPaymentMethodFilterHidden = false;
    private boolean mScheduleRemindersFilterHidden = false;
    private boolean mDateRangeToggleHidden = false;
    /**
     * Starts true, unlike the others: the picker stays hidden until a setter or the toggle shows
     * it.
     */
    private boolean mDateRangePickerHidden = true;

    public boolean isExpenseFilterHidden() {
        return mExpenseFilterHidden;
    }

    public void setExpenseFilterHidden(boolean expenseFilterHidden) {
        mExpenseFilterHidden = expenseFilterHidden;
    }

    public boolean isCurrencyFilterHidden() {
        return mCurrencyFilterHidden;
    }

    public void setCurrencyFilterHidden(boolean currencyFilterHidden) {
        mCurrencyFilterHidden = currencyFilterHidden;
    }

    public boolean isCategoryFilterHidden() {
        return mCategoryFilterHidden;
    }

    public void setCategoryFilterHidden(boolean categoryFilterHidden) {
        mCategoryFilterHidden = categoryFilterHidden;
    }

    public boolean isPaymentMethodFilterHidden() {
        return mPaymentMethodFilterHidden;
    }

    public void setPaymentMethodFilterHidden(boolean paymentMethodFilterHidden) {
        mPaymentMethodFilterHidden = paymentMethodFilterHidden;
    }

    public boolean isScheduleRemindersFilterHidden() {
        return mScheduleRemindersFilterHidden;
    }

    public void setScheduleRemindersFilterHidden(boolean scheduleRemindersFilterHidden) {
        mScheduleRemindersFilterHidden = scheduleRemindersFilterHidden;
    }

    public boolean isDateRangeToggleHidden() {
        return mDateRangeToggleHidden;
    }

    /**
     * Covers only the toggle's flag; the picker's flag is separate and is not changed by this.
     */
    public void setDateRangeToggleHidden(boolean dateRangeToggleHidden) {
        mDateRangeToggleHidden = dateRangeToggleHidden;
    }

    public boolean isDateRangePickerHidden() {
        return mDateRangePickerHidden;
    }

    public void setDateRangePickerHidden(boolean dateRangePickerHidden) {
        mDateRangePickerHidden = dateRangePickerHidden;
    }

    /**
     * Inverts the current value, so from the initial true one call makes isDateRangePickerHidden
     * return false, and a second call hides it again.
     */
    public void toggleDateRangePickerHidden() {
        mDateRangePickerHidden = !mDateRangePickerHidden;
    }
}
