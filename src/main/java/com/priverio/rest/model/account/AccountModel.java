package com.priverio.rest.model.account;

import java.io.Serializable;

/** An email account whose receipts the receipt server files into one folder. */
public class AccountModel implements Serializable {
    private String id;
    private String emailAddress;
    private String expenseType;
    private String folder;
    private String lastForwardSyncStatus;
    private String lastBackwardSyncStatus;

    public String getId() {
        return id;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getExpenseType() {
        return expenseType;
    }

    /** The id of the folder the account's receipts go to. */
    public String getFolder() {
        return folder;
    }

    public String getLastForwardSyncStatus() {
        return lastForwardSyncStatus;
    }

    public String getLastBackwardSyncStatus() {
        return lastBackwardSyncStatus;
    }
}
