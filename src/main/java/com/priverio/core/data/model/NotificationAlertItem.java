package com.priverio.core.data.model;

/** One alert row: its type and how many items it counts. */
public class NotificationAlertItem {
    private final NotificationItemType notificationItemType;
    private final int totalItems;

    public NotificationAlertItem(NotificationItemType notificationItemType, int totalItems) {
        this.notificationItemType = notificationItemType;
        this.totalItems = totalItems;
    }

    public NotificationItemType getNotificationItemType() {
        return notificationItemType;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
