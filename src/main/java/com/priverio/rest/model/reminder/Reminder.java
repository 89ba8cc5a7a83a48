package com.priverio.rest.model.reminder;

/**
 * A reminder on a receipt: its type ("warranty" or "return") and how long before that period ends
 * it is due.
 */
public class Reminder {

    private String id;
    private String type;
    private DatePeriod reminderDatePeriod;
    private Display display;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public DatePeriod getReminderDatePeriod() {
        return reminderDatePeriod;
    }

    public Display getDisplay() {
        return display;
    }

    /** What the device shows for the reminder: the text of its local notification. */
    public static class Display {
        private LocalNotification localNotification;

        public LocalNotification getLocalNotification() {
            return localNotification;
        }
    }

    public static class LocalNotification {
        private String text;

        public String getText() {
            return text;
        }
    }
}
