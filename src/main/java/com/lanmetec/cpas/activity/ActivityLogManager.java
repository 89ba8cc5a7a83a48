package com.lanmetec.cpas.activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records the user activity events that features report, in the app's log.
 */
public class ActivityLogManager {
    private static final Logger log = LoggerFactory.getLogger("UserActivity");

    public void logEvent(ActivityLog event) {
        log.info("{}", event);
    }
}
