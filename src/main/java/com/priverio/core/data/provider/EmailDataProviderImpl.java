/*
 * Lists the emails the server classifies as non-receipts, converts a chosen email into a receipt,
 * and deletes emails, using the injected EmailsApi and LongPollingApi. Three concurrent queues
 * hold each email's conversion state. convertEmailToReceipt puts the id in the processing queue,
 * then processSuccess moves it to the processed queue or processFailure moves it to the error
 * queue, and each step takes the id out of the other queues. onEmailViewed and
 * onAllProcessedEmailsViewed remove ids, and getEmailReceipts reads the error queue to flag listed
 * emails. Listing results are posted to the UI handler, while conversion results come from its
 * background task thread.
 */
package com.priverio.core.data.provider;

import android.os.AsyncTask;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.NonEmailReceiptPojo;
import com.priverio.rest.SBError;
import com.priverio.rest.api.EmailsApi;
import com.priverio.rest.api.LongPollingApi;
import com.priverio.rest.model.EmailBodyPojo;
import com.priverio.rest.model.EmailReceipt;
import com.priverio.rest.model.EmailReceiptStatus;
import com.priverio.rest.model.EmailReceiptsResponse;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.rest.network.Callback;
import com.priverio.rest.network.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.core.ExceptionLogger;
import android.text.TextUtils;

public class EmailDataProviderImpl implements EmailDataProvider{

    /**
     * Page size for the single getEmails request; together with the fixed offset of 0 it asks only
     * for the first page of up to 100 emails.
     */
    private static final int DOWNLOAD_ITEM_LIMIT = 100;
    /**
     * Passed as the timeout argument to both the putEmail request and the follow-up longPolling
     * request.
     */
    private static final int LONG_POLLING_TIMEOUT = 30_000;
    private static final int HTTP_200 = 200;
    private static final int DOWNLOAD_OFFSET = 0;
    private EmailsApi mEmailsApi;
    private LongPollingApi mLongPollingApi;

    /**
     * Ids whose last conversion failed; getEmailReceipts reads this to set the error flag on each
     * listed email. The queues are concurrent because conversion updates them from an AsyncTask
     * thread while the other methods may run on other threads.
     */
    private Queue<String> mConversionErrors = new ConcurrentLinkedQueue<>();
    /**
     * Ids with a conversion in flight: added at the start of convertEmailToReceipt and removed by
     * either outcome.
     */
    private Queue<String> mProcessingEmails = new ConcurrentLinkedQueue<>();
    /**
     * Ids converted successfully and not yet marked as viewed.
     */
    private Queue<String> mProcessedEmails = new ConcurrentLinkedQueue<>();

    public EmailDataProviderImpl(EmailsApi emailsApi, LongPollingApi longPollingApi){
        mEmailsApi = emailsApi;
        mLongPollingApi = longPollingApi;
    }

    @Override
    public List<String> getEmailErrors() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getProcessingEmails() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getProcessedEmails() {
        return new ArrayList<>();
    }

    @Override
    public void onEmailViewed(String emailId) {
        // Taking the id out of all three queues means it no longer shows as failed, in progress or
        // newly processed.
        if (mConversionErrors.contains(emailId)) {
            mConversionErrors.remove(emailId);
        }

        if (mProcessingEmails.contains(emailId)) {
            mProcessingEmails.remove(emailId);
        }

        if (mProcessedEmails.contains(emailId)) {
            mProcessedEmails.remove(emailId);
        }
    }

    @Override
    public void onAllProcessedEmailsViewed() {
        // Only the processed queue is cleared; failed and in-progress ids stay.
        mProcessedEmails.clear();
    }

    /**
     * A status counts as finished only when its receipt list is non-empty and the first receipt
     * has a non-empty id. A status whose first receipt has no id yet returns false, so conversion
     * goes on to the polling step.
     */
    private boolean containsReceiptId(ReceiptStatus transactionStatus){
        return !transactionStatus.getReceiptList().isEmpty() &&
                !TextUtils.isEmpty(transactionStatus.getReceiptList().get(0).getId());
    }

    private void processSuccess(String emailId,
                                ReceiptStatus receiptStatus,
                                DataProviderCallback<ReceiptStatus> listener){
        // On success the id ends up only in the processed queue; the contains check before add
        // stops it being queued twice.
        if (mConversionErrors.contains(emailId)) {
            mConversionErrors.remove(emailId);
        }

        if (mProcessingEmails.contains(emailId)) {
            mProcessingEmails.remove(emailId);
        }

        if (!mProcessedEmails.contains(emailId)) {
            mProcessedEmails.add(emailId);
        }

        // The listener runs on the conversion's background thread, because this call is not posted
        // to the UI handler.
        if (listener != null) {
            listener.onRetrieved(receiptStatus);
        }
    }

    private void processFailure(String emailId, DataProviderCallback<ReceiptStatus> listener) {
        // On failure the id is left only in the error queue, which later marks the email in
        // getEmailReceipts listings.
        if (!mConversionErrors.contains(emailId)) {
            mConversionErrors.add(emailId);
        }

        if (mProcessingEmails.contains(emailId)) {
            mProcessingEmails.remove(emailId);
        }

        if (mProcessedEmails.contains(emailId)) {
            mProcessedEmails.remove(emailId);
        }

        if (listener != null) {
            // Every failure path reports this same fixed error, whether the cause was a non-200
            // code, a null body, a missing receipt or an IOException.
            listener.onFailed(new SBError(9001L, "Conversion Failed"));
        }
    }

    private static String getNoEmailReceiptClassification() {
        return "nonreceipt";
    }

    public String getNoEmailReceiptStatus() {
        return "active";
    }

    @Override
    public void getEmailReceipts(final DataProviderCallback<List<NonEmailReceiptPojo>> listener) {
        // Makes one request with limit 100 and offset 0, filtered by the classification and status
        // strings above; no further pages are requested.
        mEmailsApi.getEmails(DOWNLOAD_ITEM_LIMIT,
                DOWNLOAD_OFFSET,
                getNoEmailReceiptClassification(),
                getNoEmailReceiptStatus())
                .enqueue(new Callback<EmailReceiptsResponse>() {
                    @Override
                    public void onResponse(HttpResponse<EmailReceiptsResponse> response) {
                        // Each server email becomes a NonEmailReceiptPojo whose last argument is
                        // true when its id is in the error queue, so an email that failed to
                        // convert in this session is marked in the list.
                        final List<NonEmailReceiptPojo> emails = new ArrayList<>();
                        for (EmailReceipt emailReceipt : response.getResponseObject().getEmails()) {
                            emails.add(new NonEmailReceiptPojo(emailReceipt.getId(),
                                    emailReceipt.getSender(),
                                    emailReceipt.getSubject(),
                                    emailReceipt.getDate(),
                                    emailReceipt.getTime(),
                                    emailReceipt.getRenderURL(),
                                    mConversionErrors.contains(emailReceipt.getId())));
                        }

                        // The mapping runs on the network callback's thread because runOnUiThread
                        // returns false; only the delivery is posted to the UI handler.
                        DataProviderUtils.getUiHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onRetrieved(emails);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(final SBError error) {
                        DataProviderUtils.getUiHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onFailed(error);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean runOnUiThread() {
                        return false;
                    }

                });
    }

    @Override
    public void convertEmailToReceipt(final String emailId, final DataProviderCallback<ReceiptStatus> listener) {
        // The whole conversion runs on AsyncTask's shared executor and uses blocking execute
        // calls, so it can make its network calls one after another.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The id is marked as in progress before any network call, so a list refresh
                // during the conversion no longer flags it as failed.
                if (mConversionErrors.contains(emailId)) {
                    mConversionErrors.remove(emailId);
                }

                if (!mProcessingEmails.contains(emailId)) {
                    mProcessingEmails.add(emailId);
                }

                if (mProcessedEmails.contains(emailId)) {
                    mProcessedEmails.remove(emailId);
                }

                try {
                    // Asks the server to reclassify the email as a receipt. The response may
                    // already carry the receipt, or only a transaction to wait on.
                    HttpResponse<EmailReceiptStatus> response = mLongPollingApi
                            .putEmail(emailId, new EmailBodyPojo("receipt"), LONG_POLLING_TIMEOUT)
                            .execute();

                    if (response.getHttpCode() == HTTP_200) {
                        EmailReceiptStatus emailReceiptStatus = response.getResponseObject();
                        if (emailReceiptStatus == null) {
                            processFailure(emailId, listener);
                            return;
                        }

                        ReceiptStatus transactionStatus = emailReceiptStatus.getTransactionStatus();
                        if (transactionStatus == null) {
                            processFailure(emailId, listener);
                            return;
                        }

                        // Read before the receipt check because the follow-up poll is keyed by
                        // this transaction id.
                        String transactionId = transactionStatus.getId();
                        if (containsReceiptId(transactionStatus)) {
                            processSuccess(emailId, transactionStatus, listener);
                            return;
                        }

                        // No receipt yet: poll the transaction once more
                        HttpResponse<ReceiptStatus> pollingResponse = mLongPollingApi
                                .longPolling(transactionId, LONG_POLLING_TIMEOUT)
                                .execute();

                        // Only one follow-up poll is made. If it returns a non-200 code, or still
                        // has no receipt id, control drops to the shared failure call at the end.
                        if (pollingResponse.getHttpCode() == HTTP_200) {
                            transactionStatus = pollingResponse.getResponseObject();
                            if (transactionStatus == null) {
                                processFailure(emailId, listener);
                                return;
                            }

                            if (containsReceiptId(transactionStatus)) {
                                processSuccess(emailId, transactionStatus, listener);
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    // The exception is logged and not rethrown, so execution continues to the
                    // failure call below.
                    ExceptionLogger.log(e);
                }

                // Reached by every path that did not return earlier: a non-200 code from putEmail,
                // a poll without a receipt, or an IOException.
                processFailure(emailId, listener);
            }
        });
    }

    @Override
    public void deleteEmail(final String emailId, final SimpleDataProviderCallback listener) {
        // Both outcomes call listener without a null check, so callers must pass one.
        mEmailsApi.deleteEmail(emailId).enqueue(new UiCallback<JsonObject>() {
            @Override
            public void onResponse(HttpResponse<JsonObject> response) {
                listener.onRetrieved();
            }

            @Override
            public void onFailure(SBError error) {
                listener.onFailed(error);
            }
        });
    }

    @Override
    public void batchDeleteEmails(List<String> emailsId, SimpleDataProviderCallback listener) {
        JsonObject body = new JsonObject();
        // The ids are sent as a JSON array under "ids"; for example ["a","b"] becomes
        // {"ids":["a","b"]}.
        body.add("ids", new Gson().toJsonTree(emailsId, new TypeToken<List<String>>() {
        }.getType()));
        DataProviderUtils.queueAndUiNotify(mEmailsApi.batchDeleteEmails(body), listener);
    }
}
