/*
 * Copies each field of a given transaction into the parent record through its getters, so the
 * result doesn't refer back to the input object. It wraps the receipt in a MatchedReceiptInfoImpl,
 * which exposes only summary fields. Gson writes the wrapped receipt under the "receipt" key.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;

import com.priverio.rest.model.SBReceipt;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class MatchedExternalAccountTransactionImpl extends ExternalAccountTransactionImpl implements MatchedExternalAccountTransaction {

    @SerializedName("receipt")
    @NotNull
    private MatchedReceiptInfo mReceipt;

    MatchedExternalAccountTransactionImpl(@NonNull final ExternalAccountTransaction transaction, @NonNull final SBReceipt receipt) {
        super(transaction.getId(), transaction.getDate(), transaction.getPostedDate(), transaction.getAmount(), transaction.getCurrencyCode(), transaction.getSummary(), transaction.getMaskedAccountNumber(), transaction.getMerchantName());
        mReceipt = new MatchedReceiptInfoImpl(receipt);
    }

    @Override
    @NonNull
    public MatchedReceiptInfo getReceipt() {
        return mReceipt;
    }

    @Override
    public String toString() {
        // Prints only the receipt ID, followed by the full parent string.
        return "MatchedExternalAccountTransactionImpl{" +
                " receipt='" + mReceipt.getId() + '\'' +
                ", super=" + super.toString() +
                " }";
    }
}
