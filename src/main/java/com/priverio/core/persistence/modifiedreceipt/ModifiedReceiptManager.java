/*
 * Declares storage for locally edited receipts: add a row and get its id, look it up by row id or
 * receipt id, list all rows, or delete one.
 */
package com.priverio.core.persistence.modifiedreceipt;

import com.priverio.core.persistence.DataPersistenceManager;

import java.util.List;

public interface ModifiedReceiptManager extends DataPersistenceManager {

    long addModifiedReceipt(ModifiedReceipt modifiedReceipt);

    ModifiedReceipt getModifiedReceipt(long id);

    ModifiedReceipt getModifiedReceiptById(String receiptId);

    List<ModifiedReceipt> getAllReceipts(boolean ascending);

    boolean deleteById(long rowId);
}
