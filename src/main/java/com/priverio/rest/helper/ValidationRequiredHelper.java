package com.priverio.rest.helper;

import com.priverio.rest.model.SBReceipt;

/** Whether the user must check a receipt: when its date, merchant or total could not be read. */
public final class ValidationRequiredHelper {
    private ValidationRequiredHelper() {
    }

    public static boolean isRequired(SBReceipt receipt) {
        return receipt.getReceiptDate() == null || receipt.getMerchant() == null || receipt.getMerchant().getName() == null
                || receipt.getTotal() == null || receipt.getTotal().getGrand() == null;
    }
}
