package com.priverio.rest.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A receipt's detail: the receipt itself and what the user set on it. */
public class SBReceiptDetailResponse {

    private SBReceipt receipt;
    private Edit edit;
    private MerchantInfo merchantInfo;
    private List<SBDuplicateReceipt> duplicates;
    private List<BarcodeModel> barcodes;
    private TopBar topBar;
    private ReceiptDisplay receiptDisplay;

    public SBReceipt getReceipt() {
        return receipt;
    }

    public Edit getEdit() {
        return edit;
    }

    /** What the merchant tells of itself, or null. */
    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    /** The receipt, then the other receipts that may be copies of it; empty when none. */
    public List<SBDuplicateReceipt> getDuplicates() {
        return duplicates == null ? new ArrayList<SBDuplicateReceipt>() : duplicates;
    }

    /** The barcodes printed on the receipt; empty when none. */
    public List<BarcodeModel> getBarcodes() {
        return barcodes == null ? new ArrayList<BarcodeModel>() : barcodes;
    }

    /** How the merchant brands the receipt's screens, or null. */
    public TopBar getTopBar() {
        return topBar;
    }

    /** How the receipt's screens show it, or null. */
    public ReceiptDisplay getReceiptDisplay() {
        return receiptDisplay;
    }

    /** A merchant's text and the ways to reach it. */
    public static class MerchantInfo implements Serializable {
        private String text;
        private List<Detail> details;

        public String getText() {
            return text;
        }

        public List<Detail> getDetails() {
            return details == null ? new ArrayList<Detail>() : details;
        }
    }

    /** One way to reach a merchant: its type ("phone" or "url"), value and label. */
    public static class Detail implements Serializable {
        private String type;
        private String value;
        private String text;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getText() {
            return text;
        }
    }

    /** One row of a receipt's section: its icon's address, label and value, and its sub rows. */
    public static class Row implements Serializable {
        private String icon;
        private String text;
        private String value;
        private List<Row> subrows;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public List<Row> getSubrows() {
            return subrows;
        }
    }
}
