package com.lanmetec.mbank.digitalreceipts.plugins;

import app.core.TransactionEvent;

/**
 * Told of the receipt SDK's transaction updates (a receipt captured for a bank transaction is
 * pending, completed or unknown).
 */
public interface TransactionStatusListener {
    void onEvent(TransactionEvent event);
}
