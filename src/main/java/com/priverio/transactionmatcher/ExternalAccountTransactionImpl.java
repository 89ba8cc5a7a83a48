/*
 * Holds one bank-account transaction for matching, with Gson @SerializedName keys such as "id",
 * "date" and "postedDate" so the JSON names don't depend on the m-prefixed field names. Values
 * come only through the package-private constructor, used by TransactionBuilder and by the matched
 * subclass, and there are no setters, so callers can read the fields but not change them. toString
 * prints every field for logging.
 */
package com.priverio.transactionmatcher;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
class ExternalAccountTransactionImpl implements ExternalAccountTransaction {
    @SerializedName("id")
    private String mId;

    @SerializedName("date")
    private String mDate;

    @SerializedName("postedDate")
    private String mPostedDate;

    /**
     * Boxed, so it can be null when the object comes from Gson instead of the builder; getAmount
     * returns it unchanged.
     */
    @SerializedName("amount")
    private Double mAmount;

    @SerializedName("currencyCode")
    private String mCurrencyCode;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("maskedAccountNumber")
    private String mMaskedAccountNumber;

    @SerializedName("merchantName")
    private String mMerchantName;

    /**
     * Does no checks of its own; TransactionBuilder.build runs isValid before it calls this.
     */
    ExternalAccountTransactionImpl(final String id, final String date, final String postedDate, final Double amount, final String currencyCode, final String summary, final String maskedAccountNumber, final String merchantName) {
        mId = id;
        mDate = date;
        mPostedDate = postedDate;
        mAmount = amount;
        mCurrencyCode = currencyCode;
        mSummary = summary;
        mMaskedAccountNumber = maskedAccountNumber;
        mMerchantName = merchantName;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public String getPostedDate() {
        return mPostedDate;
    }

    @Override
    public Double getAmount() {
        return mAmount;
    }

    @Override
    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    @Override
    public String getSummary() {
        return mSummary;
    }

    @Override
    public String getMaskedAccountNumber() {
        return mMaskedAccountNumber;
    }

    @Override
    public String getMerchantName() {
        return mMerchantName;
    }

    @Override
    public String toString() {
        // String fields are single-quoted and the amount is not; null fields print as null, for
        // example mSummary='null'.
        return "ExternalAccountTransactionImpl{" +
                "mId='" + mId + '\'' +
                ", mDate='" + mDate + '\'' +
                ", mPostedDate='" + mPostedDate + '\'' +
                ", mAmount=" + mAmount +
                ", mCurrencyCode='" + mCurrencyCode + '\'' +
                ", mSummary='" + mSummary + '\'' +
                ", mMaskedAccountNumber='" + mMaskedAccountNumber + '\'' +
                ", mMerchantName='" + mMerchantName + '\'' +
                '}';
    }
}
