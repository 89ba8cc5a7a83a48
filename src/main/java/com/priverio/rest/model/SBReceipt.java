package com.priverio.rest.model;

import java.io.Serializable;
import java.util.ArrayList;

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

    /** What the receipt adds up to: its total, sub-total or net total, taxes and tips. */
    public static class Total implements Serializable {
        private Double grand;
        private Double subTotal;
        private Double netTotal;
        private ArrayList<Tax> taxes;
        private Double tips;

        public Total(Double grand, Double subTotal, Double netTotal, ArrayList<Tax> taxes, Double tips) {
            this.grand = grand;
            this.subTotal = subTotal;
            this.netTotal = netTotal;
            this.taxes = taxes;
            this.tips = tips;
        }

        public Double getGrand() {
            return grand;
        }

        public Double getSubTotal() {
            return subTotal;
        }

        public Double getNetTotal() {
            return netTotal;
        }

        public ArrayList<Tax> getTaxes() {
            return taxes;
        }

        public Double getTips() {
            return tips;
        }
    }
}
