package com.priverio.rest.model;

/** The signed-in receipt user. */
public class SBUser {
    private String id;
    private PilotAccess pilotAccess;
    private String receiptAccountEmail;

    public String getId() {
        return id;
    }

    public PilotAccess getPilotAccess() {
        return pilotAccess;
    }

    public String getReceiptAccountEmail() {
        return receiptAccountEmail;
    }
}
