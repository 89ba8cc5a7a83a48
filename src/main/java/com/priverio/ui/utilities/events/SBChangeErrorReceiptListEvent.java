/*
 * Event object carrying one flag, stored as a primitive, so passing a null Boolean to the setter
 * or constructor throws NullPointerException.
 */
package com.priverio.ui.utilities.events;

public class SBChangeErrorReceiptListEvent {

    public boolean mReceiptAdded;

    public Boolean getReceiptAdded() {
        return mReceiptAdded;
    }

    public void setReceiptAdded(Boolean receiptAdded) {
        this.mReceiptAdded = receiptAdded;
    }

    public SBChangeErrorReceiptListEvent(Boolean receiptAdded) {
        this.mReceiptAdded = receiptAdded;
    }
}
