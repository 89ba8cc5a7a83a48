package com.priverio.core.data.provider;

import com.google.gson.JsonObject;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.SBReceiptDetailResponse;

import java.util.List;

/** The user's receipts on the receipt server. */
public interface ReceiptDataProvider {
    void getReceipts(SearchFilter searchFilter, DataProviderCallback<List<SBReceipt>> callback);

    void getReceipt(String receiptId, DataProviderCallback<SBReceiptDetailResponse> callback);

    void updateReceipt(String receiptId, SBReceiptDetail detail, boolean keepOffline, DataProviderCallback<JsonObject> callback);

    void deleteReceipts(List<String> receiptIds, SimpleDataProviderCallback callback);
}
