package com.priverio.core.analytic;

/**
 * A receipt transaction: the upload of a receipt for a bank transaction, with its state.
 */
public class Transaction {
    public enum Status {
        PENDING,
        COMPLETED,
        UNKNOWN
    }

    private final String externalTransactionId;
    private final Status status;
    private final String receiptId;

    public Transaction(String externalTransactionId, Status status, String receiptId) {
        this.externalTransactionId = externalTransactionId;
        this.status = status;
        this.receiptId = receiptId;
    }

    public String getExternalTransactionId() {
        return externalTransactionId;
    }

    public Status getStatus() {
        return status;
    }

    public String getReceiptId() {
        return receiptId;
    }
}
