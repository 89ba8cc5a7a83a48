package com.priverio.rest.model;

/** An email in the receipt inbox that was not read as a receipt. */
public class EmailReceipt {
    private String id;
    private String sender;
    private String subject;
    private String date;
    private String time;
    private String renderURL;

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getRenderURL() {
        return renderURL;
    }
}
