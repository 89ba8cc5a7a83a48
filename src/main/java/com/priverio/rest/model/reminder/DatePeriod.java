package com.priverio.rest.model.reminder;

import java.io.Serializable;

/**
 * A period (so many days, weeks, months or years) and the date it ends on, yyyy-MM-dd, as the
 * receipt server works it out.
 */
public class DatePeriod implements Serializable {

    private int duration;
    private TimeUnit unit;
    private String calculatedDate;

    public DatePeriod(int duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = unit;
    }

    public int getDuration() {
        return duration;
    }

    public TimeUnit getUnit() {
        return unit;
    }

    public String getCalculatedDate() {
        return calculatedDate;
    }
}
