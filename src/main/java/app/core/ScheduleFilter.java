package app.core;

/**
 * A transfer schedule, and which transfers a list asks for by it.
 */
public class ScheduleFilter extends BaseModel {

    public enum ScheduleType {
        ALL, SCHEDULED, RECENT
    }
}
