/*
 * Copies selected SBReceipt fields into final fields once, at construction, so later reads don't
 * go back to the receipt. The merchant name is null when the receipt has no merchant. The
 * validation flag is computed once, by ValidationRequiredHelper.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverio.rest.helper.ValidationRequiredHelper;
import com.priverio.rest.model.SBReceipt;

@SuppressWarnings("unused")
public class MatchedReceiptInfoImpl implements MatchedReceiptInfo {
    @Nullable
    private final String mId;
    @Nullable
    private final String mDate;
    @Nullable
    private final String mMerchant;
    @Nullable
    private final Double mTotal;
    private final boolean mIsValidationRequired;

    MatchedReceiptInfoImpl(@NonNull final SBReceipt receipt) {
        mId = receipt.getId();
        mDate = receipt.getReceiptDate();
        final SBReceipt.Merchant merchant = receipt.getMerchant();
        if (null != merchant) {
            mMerchant = merchant.getName();
        } else {
            mMerchant = null;
        }
        // The constructor needs receipt.getTotal() to be non-null, or it throws
        // NullPointerException here; only the grand total is kept.
        mTotal = receipt.getTotal().getGrand();
        mIsValidationRequired = ValidationRequiredHelper.isRequired(receipt);
    }

    @NonNull
    @Override
    public String getId() {
        return mId;
    }

    @Nullable
    @Override
    public String getDate() {
        return mDate;
    }

    @Nullable
    @Override
    public String getMerchant() {
        return mMerchant;
    }

    @Nullable
    @Override
    public Double getTotal() {
        return mTotal;
    }

    @Override
    public boolean isValidationRequired() {
        return mIsValidationRequired;
    }
}
