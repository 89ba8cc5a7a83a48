package com.priverio.rest.model;

import java.util.List;
import java.util.Map;

/** The signed-in receipt user. */
public class SBUser {
    private String id;
    private PilotAccess pilotAccess;
    private String receiptAccountEmail;
    /** The user's receipts under each notification alert type's name. */
    private Map<String, List<SBReceipt>> alerts;

    public String getId() {
        return id;
    }

    public PilotAccess getPilotAccess() {
        return pilotAccess;
    }

    public String getReceiptAccountEmail() {
        return receiptAccountEmail;
    }

    public Map<String, List<SBReceipt>> getAlerts() {
        return alerts;
    }
}
