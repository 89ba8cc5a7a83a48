package com.lanmetec.mbank.accountopening.model;

import com.lanmetec.cpas.activity.ActivityLog;

import java.util.Locale;

/**
 * The account opening events that are logged as user activity: where it was launched from, and
 * its page loading.
 */
public enum AccountOpeningActivityEvent {
    LAUNCHED_MORE, LAUNCHED_TASK, LAUNCHED_DASHBOARD, LAUNCHED_SIGN_ON, LOADED;

    public ActivityLog toLogEvent() {
        return new ActivityLog("accountopening." + name().toLowerCase(Locale.ROOT));
    }
}
