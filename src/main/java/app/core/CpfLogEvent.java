package app.core;

/**
 * A user activity to log: what happened, its activity code and the feature it belongs to.
 */
public class CpfLogEvent {
    private final String description;
    private final String activityCode;
    private final String featureId;

    public CpfLogEvent(String description, String activityCode, String featureId) {
        this.description = description;
        this.activityCode = activityCode;
        this.featureId = featureId;
    }
}
