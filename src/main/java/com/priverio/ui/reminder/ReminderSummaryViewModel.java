/*
 * Holds the four rows and two end dates a reminder summary shows, set once in the constructor and
 * read directly by classes in this package.
 */
package com.priverio.ui.reminder;

import java.io.Serializable;

/**
 * What the reminder summary shows: the return and warranty periods, their reminders, and the
 * dates (yyyy-MM-dd) the periods end on.
 */
public class ReminderSummaryViewModel implements Serializable {

    /**
     * The fields pair up: each period row has its reminder row, and each period has a date it ends
     * on, returns first and warranty second.
     */
    final ReminderSummaryRow mReturnExchange;
    final ReminderSummaryRow mReturnExchangeReminder;
    final ReminderSummaryRow mWarrantyPeriod;
    final ReminderSummaryRow mWarrantyReminder;
    final String mReturnExchangeCalculatedDate;
    final String mWarrantyCalculatedDate;

    public ReminderSummaryViewModel(ReminderSummaryRow returnExchange, ReminderSummaryRow returnExchangeReminder,
                                    ReminderSummaryRow warrantyPeriod, ReminderSummaryRow warrantyReminder,
                                    String returnExchangeCalculatedDate, String warrantyCalculatedDate) {
        mReturnExchange = returnExchange;
        mReturnExchangeReminder = returnExchangeReminder;
        mWarrantyPeriod = warrantyPeriod;
        mWarrantyReminder = warrantyReminder;
        mReturnExchangeCalculatedDate = returnExchangeCalculatedDate;
        mWarrantyCalculatedDate = warrantyCalculatedDate;
    }
}
