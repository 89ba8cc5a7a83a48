package com.priverio.rest.model.account;

import java.io.Serializable;

/**
 * A new email account as the receipt server is asked to create it: the address and provider that
 * signed in, the expense type and notes its receipts get, and the folder they go to, either an
 * existing one or one to create under the given name.
 */
public class AccountProperties implements Serializable {
    private final String emailAddress;
    private final String provider;
    private final String authCode;
    private String expenseType;
    private String folder;
    private String createFolder;
    private String notes;

    public AccountProperties(String emailAddress, String provider, String authCode) {
        this.emailAddress = emailAddress;
        this.provider = provider;
        this.authCode = authCode;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    /** Files into that existing folder, instead of one to create. */
    public void setFolder(String folderId) {
        this.folder = folderId;
        this.createFolder = null;
    }

    /** Files into a new folder of that name. */
    public void setCreateFolder(String folderName) {
        this.createFolder = folderName;
        this.folder = null;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
