package com.priverio.rest.model;

import java.util.List;

/** A page of inbox emails. */
public class EmailReceiptsResponse {
    private List<EmailReceipt> emails;

    public List<EmailReceipt> getEmails() {
        return emails;
    }
}
