package com.priverio.rest.model;

import com.priverio.rest.model.reminder.DatePeriod;

/** What the user set on a receipt: its warranty and return periods. */
public class Edit {

    private DatePeriod warrantyPeriod;
    private DatePeriod returnPeriod;

    public DatePeriod getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public DatePeriod getReturnPeriod() {
        return returnPeriod;
    }
}
