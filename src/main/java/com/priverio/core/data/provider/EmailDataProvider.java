/*
 * Declares the operations on receipt-inbox emails that were not read as receipts: three lists of
 * email ids returned directly, marking emails as viewed, and requests that answer later through
 * callbacks.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.NonEmailReceiptPojo;
import com.priverio.rest.model.ReceiptStatus;

import java.util.List;

/** Emails that reached the receipt inbox but were not read as receipts. */
public interface EmailDataProvider {
    List<String> getEmailErrors();

    List<String> getProcessingEmails();

    List<String> getProcessedEmails();

    void onEmailViewed(String emailId);

    void onAllProcessedEmailsViewed();

    void getEmailReceipts(DataProviderCallback<List<NonEmailReceiptPojo>> listener);

    /**
     * The callback gets a ReceiptStatus for the email's conversion.
     */
    void convertEmailToReceipt(String emailId, DataProviderCallback<ReceiptStatus> listener);

    void deleteEmail(String emailId, SimpleDataProviderCallback listener);

    void batchDeleteEmails(List<String> emailsId, SimpleDataProviderCallback listener);
}
