/*
 * Has only getters: nothing in this class sets a field, so each field stays null unless it is
 * filled from outside these methods. The type is kept as free text rather than as the
 * TransactionType enum, and the amount, balance and date are kept as strings.
 */
package app.core;

import java.util.List;

/**
 * A transaction of a bank account as the transaction screens show it.
 */
public class AccountTransaction {
    /** Money out of or into the account. */
    public enum TransactionType {
        DEBIT,
        CREDIT
    }

    private String id;
    private String description;
    private String type;
    private String amount;
    private String balance;
    private String date;
    /**
     * The field is a Boolean, so it can be null as well as true or false.
     */
    private Boolean pending;
    private String checkNumber;
    private String status;
    private String memo;
    private String referenceNumber;
    private List<AccountDetail> relatedDetails;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the boxed value; using a null result as a plain boolean throws NullPointerException.
     */
    public Boolean isPending() {
        return pending;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getMemo() {
        return memo;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public List<AccountDetail> getRelatedDetails() {
        return relatedDetails;
    }
}
