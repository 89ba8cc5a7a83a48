package app.core;

/**
 * The transfer schedule.
 */
public class ScheduleResponse extends ScheduleHolder {
}
