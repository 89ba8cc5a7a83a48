/*
 * Event object carrying one receipt id string, readable through the public field or the getter;
 * null is stored as given.
 */
package com.priverio.ui.utilities.events;

public class SBGotReceiptIdEvent {

    public String mReceiptId;

    public String getReceiptId() {
        return mReceiptId;
    }

    public void setReceiptId(String receiptId) {
        this.mReceiptId = receiptId;
    }

    public SBGotReceiptIdEvent(String receiptId) {
        this.mReceiptId = receiptId;
    }
}
