package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBReceipt;

import java.util.List;

/** The user's receipts on the receipt server. */
public interface ReceiptDataProvider {
    void getReceipts(SearchFilter searchFilter, DataProviderCallback<List<SBReceipt>> callback);
}
