/*
 * Read view of a stored draft row that the controller and upload code pass around. Through it,
 * only the receipt id, retry count, user, expense type and starred flag can be set; state, queue
 * and processing changes go through the manager by row id.
 */
package com.priverio.core.persistence.draftreceipt;

import com.priverio.rest.model.SBFolder;

import java.sql.Timestamp;
import java.util.List;

/** A captured receipt kept on the device until its upload is done. */
public interface DraftReceipt {
    long getId();

    String getReceiptId();

    void setReceiptId(String receiptId);

    String getTransactionId();

    DraftReceiptState getState();

    QueueState getQueueState();

    ProcessingTime getProcessingState();

    String getImagePath();

    String getExternalAccountTransactionId();

    int getRetries();

    void setRetries(int retries);

    String getUser();

    void setUser(String user);

    String getExpenseType();

    void setExpenseType(String expenseType);

    String getNote();

    List<SBFolder> getFolders();

    Boolean getStarred();

    void setStarred(boolean starred);

    Boolean getExchangeReminder();

    Boolean getWarrantyReminder();

    Timestamp getTimestamp();
}
