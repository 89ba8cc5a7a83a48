package com.priverio.core.data.model;

/** The kinds of notification alert; the receipt server lists the user's receipts under each name. */
public enum NotificationItemType {
    RECENTLY_ADDED,
    PENDING_VALIDATION,
    PROCESSING_ERROR,
    LOCAL_ERROR,
    DUPLICATE,
    NON_RECEIPT_EMAIL,
    RECEIPT_PROCESSING,
    SLOW_PROCESSING,
    NON_RECEIPT_EMAIL_ERROR,
    NON_RECEIPT_EMAIL_PROCESSING,
    NON_RECEIPT_EMAIL_PROCESSED,
    TRIGGERED_REMINDERS
}
