/*
 * Implements reminder reads and writes on ReceiptsApi; each request goes through
 * DataProviderUtils, which enqueues it and answers the callback on the UI thread with the response
 * object or the error.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.rest.model.reminder.Reminder;
import com.priverio.rest.model.reminder.ReminderList;

/** Reads and sets receipts' reminders at the receipt server; answers come on the main thread. */
public class ReminderDataProviderImpl implements ReminderDataProvider {

    private final ReceiptsApi api;

    public ReminderDataProviderImpl(ReceiptsApi api) {
        this.api = api;
    }

    @Override
    public void getReminderListOfReceipt(String receiptId, DataProviderCallback<ReminderList> callback) {
        DataProviderUtils.queueAndUiNotify(api.getReminders(receiptId), callback);
    }

    @Override
    public void setReminder(String receiptId, String type, DatePeriod period, DataProviderCallback<Reminder> callback) {
        // Type and period are passed to the API as given, with no check here.
        DataProviderUtils.queueAndUiNotify(api.setReminder(receiptId, type, period), callback);
    }
}
