package com.priverio.rest.model;

/** What an uploaded receipt image carries for the host app: its bank transaction's id. */
public class PrivateMetaData {
    private final String externalAccountTransactionId;

    public PrivateMetaData(String externalAccountTransactionId) {
        this.externalAccountTransactionId = externalAccountTransactionId;
    }

    public String getExternalAccountTransactionId() {
        return externalAccountTransactionId;
    }
}
