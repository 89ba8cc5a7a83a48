package app.core;

/**
 * One entry for the logging service: a message, the channel it came on and that channel's name.
 */
public class LogEntry {
    private final String message;
    private final String channelId;
    private final String channelName;

    public LogEntry(String message, String channelId, String channelName) {
        this.message = message;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public String toString() {
        return channelName + " (" + channelId + "): " + message;
    }
}
