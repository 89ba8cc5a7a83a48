package com.priverio.ui.receipt.controllers.filter.models;

/**
 * The reminders a receipt list can be filtered by; the text is the reminder type the server
 * keeps.
 */
public enum FilterReminderType {
    RETURN_OR_EXCHANGE("return"),
    WARRANTY("warranty");

    private final String type;

    FilterReminderType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
