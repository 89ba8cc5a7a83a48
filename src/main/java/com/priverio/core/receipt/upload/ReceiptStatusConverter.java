package com.priverio.core.receipt.upload;

import com.priverio.core.persistence.draftreceipt.DraftReceiptState;
import com.priverio.rest.model.ReceiptStatus;

/** The state of a draft receipt that a receipt transaction's status at the server gives. */
public final class ReceiptStatusConverter {
    private ReceiptStatusConverter() {
    }

    /**
     * "completed" once the server has made the receipt, "failed" when it could not; anything
     * else means the server is still processing the image.
     */
    public static DraftReceiptState convertToDraftStatus(ReceiptStatus status) {
        if ("completed".equals(status.getStatus())) {
            return DraftReceiptState.COMPLETED;
        }
        if ("failed".equals(status.getStatus())) {
            return DraftReceiptState.ERROR;
        }
        return DraftReceiptState.PENDING;
    }
}
