package com.priverio.rest.model;

/** The answer to converting an email: the receipt transaction it started. */
public class EmailReceiptStatus {
    private ReceiptStatus transactionStatus;

    public ReceiptStatus getTransactionStatus() {
        return transactionStatus;
    }
}
