package com.priverio.core;

import com.priverio.core.receipt.Receipt;

/** Told when a receipt is updated or deleted. */
public interface ReceiptDataObserver extends DataEventObserver {
    void notify(DataEventType dataEventType, Receipt receipt);
}
