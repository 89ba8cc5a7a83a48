package com.priverio.rest.model.reminder;

/**
 * A reminder on a receipt: its type ("warranty" or "return") and how long before that period ends
 * it is due.
 */
public class Reminder {

    private String id;
    private String type;
    private DatePeriod reminderDatePeriod;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public DatePeriod getReminderDatePeriod() {
        return reminderDatePeriod;
    }
}
