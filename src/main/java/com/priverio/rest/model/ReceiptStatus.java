package com.priverio.rest.model;

import java.util.List;

/** A receipt transaction (an upload or an email conversion) with the receipts it made. */
public class ReceiptStatus {
    private String id;
    private String status;
    private List<Item> receiptList;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public List<Item> getReceiptList() {
        return receiptList;
    }

    /** A receipt a transaction made. */
    public static class Item {
        private String id;

        public String getId() {
            return id;
        }
    }
}
