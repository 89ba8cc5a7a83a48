/*
 * Collects transaction fields through chained setters and builds an ExternalAccountTransactionImpl
 * once isValid passes. Each metaDataWith call sets amount and currency along with its date, so a
 * later call overwrites the amount and currency set by an earlier one. postedDate sets only the
 * posted date.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;

import android.text.TextUtils;

@SuppressWarnings("unused")
public class TransactionBuilder {
    private String mId;
    private String mDate;
    private String mPostedDate;
    private Double mAmount;
    private String mCurrencyCode;
    private String mSummary;
    private String mMaskedAccountNumber;
    private String mMerchantName;

    public TransactionBuilder() {
    }

    public TransactionBuilder id(@NonNull final String id) {
        mId = id;
        return this;
    }

    public TransactionBuilder metaDataWithDate(@NonNull final String date, @NonNull final Double amount, @NonNull final String currency) {
        mDate = date;
        mAmount = amount;
        mCurrencyCode = currency;
        return this;
    }

    public TransactionBuilder metaDataWithPostDate(@NonNull final String postedDate, @NonNull final Double amount, @NonNull final String currency) {
        mPostedDate = postedDate;
        mAmount = amount;
        mCurrencyCode = currency;
        return this;
    }

    public TransactionBuilder summary(final String summary) {
        mSummary = summary;
        return this;
    }

    public TransactionBuilder postedDate(final String postedDate) {
        mPostedDate = postedDate;
        return this;
    }

    public TransactionBuilder maskedAccountNumber(final String maskedAccountNumber) {
        mMaskedAccountNumber = maskedAccountNumber;
        return this;
    }

    public TransactionBuilder merchantName(final String merchantName) {
        mMerchantName = merchantName;
        return this;
    }

    public ExternalAccountTransaction build() {
        if (!isValid()) {
            throw new IllegalStateException("the params set in the builder does not match the minimum requirements, did you miss to call #metadata() or #id()");
        }
        return new ExternalAccountTransactionImpl(mId, mDate, mPostedDate, mAmount, mCurrencyCode, mSummary, mMaskedAccountNumber, mMerchantName);
    }

    private boolean isValid() {
        // Complete only with a non-empty date, a non-null amount and a non-empty currency; the
        // next line checks the same for the posted date.
        final boolean validDate = !(TextUtils.isEmpty(mDate) || null == mAmount || TextUtils.isEmpty(mCurrencyCode));
        final boolean validPostedDate = !(TextUtils.isEmpty(mPostedDate) || null == mAmount || TextUtils.isEmpty(mCurrencyCode));
        // True when either the masked account number or the merchant name is non-empty.
        final boolean summary = !(TextUtils.isEmpty(mMaskedAccountNumber) && TextUtils.isEmpty(mMerchantName));

        // Needs an ID or a complete date group, and also needs a complete date group unless both
        // summary fields are empty. Only an ID set gives true, and so does a date, amount and
        // currency with no ID. An ID plus a merchant name with no date metadata gives false, and
        // build throws.
        return !(mId == null && !validDate && !validPostedDate) && (validDate || validPostedDate || !summary);
    }

}
