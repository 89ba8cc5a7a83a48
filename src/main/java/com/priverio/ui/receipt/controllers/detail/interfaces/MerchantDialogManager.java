package com.priverio.ui.receipt.controllers.detail.interfaces;

import com.priverio.rest.model.SBReceiptDetailResponse;

/**
 * Allows the consumer to listen for merchant dialog interactions
 */
public interface MerchantDialogManager {

    /**
     * Called with the tapped detail just before its intent is started.
     */
    void onMerchantActionClicked(SBReceiptDetailResponse.Detail detail);
}
