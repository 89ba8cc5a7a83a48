package com.priverio.core;

import com.priverio.core.analytic.Transaction;

/** Told when a receipt transaction (an upload) changes. */
public interface TransactionDataObserver extends DataEventObserver {
    void notify(Transaction transaction);
}
