/*
 * Holds transaction search criteria: a date range, the accounts to search and a pending-inclusion
 * flag.
 */
package app.core;

import java.util.List;

public class TransactionFilter extends BaseFilter {
    private Payment dateRange;

    private List<Account> accounts;

    private Boolean includePending;

    /** What an account search narrows the transactions by. */
    public enum FilterType {
        DATE, AMOUNT, CHECK, TRANSACTION_TYPE
    }

    /**
     * Creates an empty Payment on first access, so callers never get null.
     */
    public Payment getDateRange() {
        if (dateRange == null) {
            dateRange = new Payment();
        }
        return dateRange;
    }


    public void setDateRange(Payment dateRange) {
        this.dateRange = dateRange;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public void setIncludePending(boolean value) {
        includePending = value;
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isIncludePending() {
        return includePending == null ? false : includePending;
    }

    /**
     * Copies only the date range and accounts, not includePending. Both filters then share the
     * same Payment and list objects, and the source gets a new Payment if it had none.
     */
    public void copyFrom(TransactionFilter filter) {
        this.dateRange = filter.getDateRange();
        this.accounts = filter.getAccounts();
    }
}
