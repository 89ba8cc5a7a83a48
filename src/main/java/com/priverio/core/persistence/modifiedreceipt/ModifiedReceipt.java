package com.priverio.core.persistence.modifiedreceipt;

import com.priverio.rest.model.SBFolder;

import java.util.List;

/** A receipt's values as the user edited them on the device, kept until the server has them. */
public interface ModifiedReceipt {
    long getId();

    String getReceiptId();

    String getDate();

    String getTime();

    String getAmount();

    String getCurrency();

    String getRetailer();

    String getCategory();

    String getExpenseType();

    String getNote();

    List<SBFolder> getFolders();

    Boolean getStarred();

    Boolean getExchangeReminder();

    Boolean getWarrantyReminder();

    String getUser();

    void setUser(String user);
}
