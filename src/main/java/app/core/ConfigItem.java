/*
 * Plain holder for one configuration entry: a frequency, a string value, an enabled flag and a
 * schedule kind, each read and written through its own getter and setter with no checks.
 */
package app.core;

public class ConfigItem {
    /**
     * The name is a TransferSchedule.Frequency rather than text; it starts null, like value and
     * type, while enabled starts false.
     */
    private TransferSchedule.Frequency name;
    private String value;
    private boolean enabled;
    private TransferSchedule.ScheduleKind type;

    public TransferSchedule.Frequency getName() {
        return name;
    }

    public void setName(TransferSchedule.Frequency name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public TransferSchedule.ScheduleKind getType() {
        return type;
    }

    public void setType(TransferSchedule.ScheduleKind type) {
        this.type = type;
    }
}
