/*
 * Declares how receipt and transaction data observers are registered, and how an observer is
 * removed through the DataEventObserver type.
 */
package com.priverio.ui.utilities;

import com.priverio.core.DataEventObserver;
import com.priverio.core.ReceiptDataObserver;
import com.priverio.core.TransactionDataObserver;

public interface DataEventManager {
    void removeObserver(DataEventObserver dataEventObserver);

    void addReceiptObserver(ReceiptDataObserver receiptDataObserver);

    void addTransactionObserver(TransactionDataObserver transactionDataObserver);
}
