package app.core;

/**
 * Asks for the transfer schedule.
 */
public class ScheduleRequest extends TransferBaseRequest {
    private Boolean refreshCache;

    public Boolean getRefreshCache() {
        return refreshCache;
    }
}
