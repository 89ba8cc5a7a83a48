package app.core;

import java.util.Date;

/**
 * Activity in a web page counts as activity in the app: the session's time starts again.
 */
public final class SessionTimer {

    private SessionTimer() {
    }

    /**
     * Starts the session's timeout again and gives the time of this activity.
     */
    public static Date tick(Date lastActivity) {
        SessionManager3.getInstance().startTimeoutWarning();
        return new Date();
    }
}
