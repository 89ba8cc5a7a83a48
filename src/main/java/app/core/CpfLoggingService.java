package app.core;

/**
 * Logs user activity at the bank's activity log.
 */
public interface CpfLoggingService {

    String getId();

    void logEvent(CpfLogEvent event);
}
