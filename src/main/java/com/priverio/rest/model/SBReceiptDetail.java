/*
 * Carries a receipt's changed values outward: each setter stores its argument as given and nothing
 * in the class reads them back, so the object exists only to be serialized into a request.
 */
package com.priverio.rest.model;

import com.priverio.rest.model.reminder.DatePeriod;

/**
 * A change to a receipt, as sent to the receipt server: only the fields set are changed.
 */
public class SBReceiptDetail {

    private String duplicateStatus;
    private String flagType;
    private String flagInfo;
    private DatePeriod warrantyPeriod;
    private DatePeriod returnPeriod;
    /**
     * Typed as the receipt's own nested total, so a changed total has the same shape as a full
     * receipt's total.
     */
    private SBReceipt.Total total;

    public void setDuplicateStatus(String duplicateStatus) {
        this.duplicateStatus = duplicateStatus;
    }

    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }

    public void setFlagInfo(String flagInfo) {
        this.flagInfo = flagInfo;
    }

    public void setWarrantyPeriod(DatePeriod warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }

    public void setReturnPeriod(DatePeriod returnPeriod) {
        this.returnPeriod = returnPeriod;
    }

    public void setTotal(SBReceipt.Total total) {
        this.total = total;
    }
}
