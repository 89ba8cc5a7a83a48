package com.priverio.core.data.model;

/** An inbox email that was not read as a receipt, as the email list shows it. */
public class NonEmailReceiptPojo {
    private final String id;
    private final String sender;
    private final String subject;
    private final String date;
    private final String time;
    private final String renderURL;
    private final boolean conversionError;

    public NonEmailReceiptPojo(String id, String sender, String subject, String date, String time, String renderURL, boolean conversionError) {
        this.id = id;
        this.sender = sender;
        this.subject = subject;
        this.date = date;
        this.time = time;
        this.renderURL = renderURL;
        this.conversionError = conversionError;
    }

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

    public boolean isConversionError() {
        return conversionError;
    }
}
