package com.priverio.rest.model.clientInfo;

/** The bank client the receipt server serves. */
public class ClientInformation {
    private String name;

    public String getName() {
        return name;
    }
}
