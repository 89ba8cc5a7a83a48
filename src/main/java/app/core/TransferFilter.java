/*
 * Filter criteria holding a start and end date as strings, a schedule type and an enabled flag.
 * The type reads as ALL when it has not been set.
 */
package app.core;

public class TransferFilter extends BaseCriteria {
    private String startDate;
    private String endDate;
    private ScheduleFilter.ScheduleType type;
    private boolean enabled;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String str) {
        this.startDate = str;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String str) {
        this.endDate = str;
    }

    public ScheduleFilter.ScheduleType getType() {
        ScheduleFilter.ScheduleType scheduleType = this.type;
        // An unset type, or a type cleared with setType(null), reads as ALL, so callers never
        // receive null here.
        return scheduleType == null ? ScheduleFilter.ScheduleType.ALL : scheduleType;
    }

    public void setType(ScheduleFilter.ScheduleType scheduleType) {
        this.type = scheduleType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
