package com.priverio.ui.utilities.events;

/** Posted when the notification counts that widgets show may have changed. */
public class NotificationWidgetUpdateEvent {
}
