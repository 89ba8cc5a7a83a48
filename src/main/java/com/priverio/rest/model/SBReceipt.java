package com.priverio.rest.model;

import java.io.Serializable;

/**
 * A receipt as the receipt server lists it: its id, date (yyyy-MM-dd), merchant and total.
 */
public class SBReceipt implements Serializable {

    private String id;
    private String receiptDate;
    private Merchant merchant;
    private Total total;

    public String getId() {
        return id;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public Total getTotal() {
        return total;
    }

    /** Where the receipt is from. */
    public static class Merchant implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** What the receipt adds up to. */
    public static class Total implements Serializable {
        private Double grand;

        public Double getGrand() {
            return grand;
        }
    }
}
