package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.rest.model.reminder.Reminder;
import com.priverio.rest.model.reminder.ReminderList;

/** The reminders of the user's receipts on the receipt server. */
public interface ReminderDataProvider {
    void getReminderListOfReceipt(String receiptId, DataProviderCallback<ReminderList> callback);

    /** Sets the receipt's reminder of the type ("warranty" or "return") to the period before it ends. */
    void setReminder(String receiptId, String type, DatePeriod period, DataProviderCallback<Reminder> callback);
}
