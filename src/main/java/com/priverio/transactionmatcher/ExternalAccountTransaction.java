package com.priverio.transactionmatcher;

/** A bank transaction as the matcher sends it to the receipt server. */
public interface ExternalAccountTransaction {
    String getId();

    String getDate();

    String getPostedDate();

    Double getAmount();

    String getCurrencyCode();

    String getSummary();

    String getMaskedAccountNumber();

    String getMerchantName();
}
