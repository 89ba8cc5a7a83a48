/*
 * Holds one receipt's reminders in a list that starts empty rather than null.
 */
package com.priverio.rest.model.reminder;

import java.util.ArrayList;
import java.util.List;

/** The reminders of a receipt. */
public class ReminderList {

    private List<Reminder> reminders = new ArrayList<>();

    public List<Reminder> getReminders() {
        return reminders;
    }
}
