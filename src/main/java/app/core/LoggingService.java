package app.core;

import org.slf4j.Logger;

/**
 * A service that push messages are logged to, when one is registered.
 */
public interface LoggingService {
    Logger getLogger();

    boolean isEnabled();

    void log(LogEntry entry);
}
