package app.core;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records what happens to the session. Reached through ClassTable by its method names.
 */
public final class SessionLog {
    private static final Logger LOG = LoggerFactory.getLogger(SessionLog.class);

    private final Context context;

    public SessionLog(Context context) {
        this.context = context;
    }

    /**
     * Records that the session warning shows on this screen.
     */
    public void \u02ce() {
        LOG.info("Session warning shown on " + context.getClass().getSimpleName());
    }
}
