package com.priverio.core.data.model;

import java.io.Serializable;

/** An inbox email that was not read as a receipt, as the email list shows it. */
public class NonEmailReceiptPojo implements Serializable {
    public final String mId;
    public final String mSender;
    public final String mSubject;
    public final String mDate;
    public final String mTime;
    public final String mRenderURL;
    public final boolean mHasError;

    public NonEmailReceiptPojo(String id, String sender, String subject, String date, String time, String renderURL, boolean conversionError) {
        this.mId = id;
        this.mSender = sender;
        this.mSubject = subject;
        this.mDate = date;
        this.mTime = time;
        this.mRenderURL = renderURL;
        this.mHasError = conversionError;
    }
}
