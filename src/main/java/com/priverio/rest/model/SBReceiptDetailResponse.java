package com.priverio.rest.model;

/** A receipt's detail: the receipt itself and what the user set on it. */
public class SBReceiptDetailResponse {

    private SBReceipt receipt;
    private Edit edit;

    public SBReceipt getReceipt() {
        return receipt;
    }

    public Edit getEdit() {
        return edit;
    }
}
