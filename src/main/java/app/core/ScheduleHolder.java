/*
 * Result wrapper for one ScheduleFilter: getValue and getScheduleValue both return the field set
 * by setSchedule, which is null until that setter is called.
 */
package app.core;

/**
 * Result object holding a schedule.
 */
public class ScheduleHolder extends ResultBase {

    @Override
    public Object getValue() {
        return getScheduleValue();
    }

    public ScheduleFilter getScheduleValue() {
        return getSchedule();
    }

    private ScheduleFilter schedule;

    public ScheduleFilter getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleFilter schedule) {
        this.schedule = schedule;
    }
}
