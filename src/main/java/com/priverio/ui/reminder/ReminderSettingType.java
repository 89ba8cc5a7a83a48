package com.priverio.ui.reminder;

/**
 * The two periods of a receipt that reminders are set for; the text is the receipt server's
 * reminder type.
 */
public enum ReminderSettingType {
    WARRANTY("warranty"),
    EXCHANGE("return");

    private final String type;

    ReminderSettingType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
