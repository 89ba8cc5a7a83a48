package com.priverio.rest.model.reminder;

/** The unit of a period, as the receipt server writes it. */
public enum TimeUnit {
    day,
    week,
    month,
    year
}
