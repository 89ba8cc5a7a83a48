package app.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The database's logger. Reached through ClassDecoder by its method name.
 */
public final class DatabaseLog {
    private static final Logger LOG = LoggerFactory.getLogger(DatabaseLog.class);

    private DatabaseLog() {
    }

    public static Logger \u02ca() {
        return LOG;
    }
}
