package com.priverio.core;

import com.priverio.core.analytic.Transaction;

/** Told when a receipt transaction (an upload) changes. */
public interface TransactionDataObserver {
    void notify(Transaction transaction);
}
