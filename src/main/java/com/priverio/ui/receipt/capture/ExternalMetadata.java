/*
 * Holds an amount, a date and a merchant as strings that are fixed at construction, and is
 * Serializable so ReceiptCaptureActivityBuilder can place it in a Bundle.
 */
package com.priverio.ui.receipt.capture;

import java.io.Serializable;

public class ExternalMetadata implements Serializable {
    private String mAmount;
    private String mDate;
    private String mMerchant;

    public ExternalMetadata(String amount, String date, String merchant) {
        mAmount = amount;
        mDate = date;
        mMerchant = merchant;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getDate() {
        return mDate;
    }

    public String getMerchant() {
        return mMerchant;
    }
}
