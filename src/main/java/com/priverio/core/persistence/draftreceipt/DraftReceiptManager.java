/*
 * Declares the storage contract for draft receipts, adding to the attach, release and purge
 * lifecycle inherited from DataPersistenceManager. A row is added once, then each column is
 * changed on its own by its row id, with a boolean reporting success. Lookups go by row id,
 * receipt id string, state or processing time, and the list queries take a sort direction.
 */
package com.priverio.core.persistence.draftreceipt;

import com.priverio.core.persistence.DataPersistenceManager;
import com.priverio.rest.model.SBFolder;

import java.util.List;

public interface DraftReceiptManager extends DataPersistenceManager {

    /**
     * Takes the concrete row class, while every lookup hands back the DraftReceipt interface.
     */
    boolean addDraftReceipt(DraftRowReceipt receipt);

    boolean updateTransactionId(long rowId, String transactionId);

    boolean updateImagePath(long rowId, String imagePath);

    boolean updateQueueState(long rowId, QueueState queueState);

    boolean updateState(long rowId, DraftReceiptState state);

    boolean updateProcessingState(long rowId, ProcessingTime processingTime);

    boolean updateReceiptId(long rowId, String receiptId);

    boolean updateRetries(long rowId, int retries);

    boolean updateExpenseType(long rowId, String expenseType);

    boolean addFolder(long rowId, SBFolder folder);

    boolean updateNotes(long rowId, String notes);

    boolean updateStarred(long rowId, boolean starred);

    boolean updateWarrantyReminder(long rowId, boolean warrantyReminder);

    boolean updateExchangeReminder(long rowId, boolean exchangeReminder);

    DraftReceipt getReceiptById(String receiptId);

    DraftReceipt getReceipt(long rowId);

    DraftReceipt getLastReceipt();

    List<DraftReceipt> getAllReceipts(boolean ascending);

    List<DraftReceipt> getReceiptsByState(DraftReceiptState state, boolean ascending);

    List<DraftReceipt> getReceiptsByProcessingTime(ProcessingTime processingTime, boolean ascending);

    /**
     * The delete methods and clearRetryColumn return an int rather than the success flag used by
     * the update methods.
     */
    int deleteById(long rowId);

    int deleteByReceiptId(String receiptId);

    int clearRetryColumn();

}
