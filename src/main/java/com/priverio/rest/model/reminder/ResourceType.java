package com.priverio.rest.model.reminder;

/** Resources whose count the server gives for a day. */
public enum ResourceType {
    triggeredReminders,
    failedInboxSyncs
}
