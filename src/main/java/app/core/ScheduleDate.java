package app.core;

/**
 * A date offered for scheduling.
 */
public class ScheduleDate {
}
