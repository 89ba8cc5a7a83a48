/*
 * Read-only summary of a matched receipt: an ID, an optional date, merchant and total, and a flag
 * saying whether validation is required.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public interface MatchedReceiptInfo {
    @NonNull
    String getId();

    @Nullable
    String getDate();

    @Nullable
    String getMerchant();

    @Nullable
    Double getTotal();

    boolean isValidationRequired();
}
