/*
 * A transaction together with the receipt it was matched to, annotated non-null.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public interface MatchedExternalAccountTransaction extends ExternalAccountTransaction {
    @NonNull
    MatchedReceiptInfo getReceipt();
}
