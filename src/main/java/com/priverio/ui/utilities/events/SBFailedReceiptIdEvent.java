/*
 * Event object carrying one error-type string, readable through the public field or the getter;
 * null is stored as given.
 */
package com.priverio.ui.utilities.events;

public class SBFailedReceiptIdEvent {

    public String mErrorType;

    public String getErrorType() {
        return mErrorType;
    }

    public void setErrorType(String errorType) {
        this.mErrorType = errorType;
    }

    public SBFailedReceiptIdEvent(String errorType){
        this.mErrorType = errorType;
    }
}
