package com.priverio.core.data.provider;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.SBReceiptDetailResponse;

import java.util.List;

/** Reads and changes the user's receipts at the receipt server; answers come on the main thread. */
public class ReceiptDataProviderImpl implements ReceiptDataProvider {

    private final ReceiptsApi api;

    public ReceiptDataProviderImpl(ReceiptsApi api) {
        this.api = api;
    }

    @Override
    public void getReceipts(SearchFilter searchFilter, DataProviderCallback<List<SBReceipt>> callback) {
        DataProviderUtils.queueAndUiNotify(api.getReceipts(searchFilter.getParameters()), callback);
    }

    @Override
    public void getReceipt(String receiptId, DataProviderCallback<SBReceiptDetailResponse> callback) {
        DataProviderUtils.queueAndUiNotify(api.getReceipt(receiptId), callback);
    }

    @Override
    public void updateReceipt(String receiptId, SBReceiptDetail detail, boolean keepOffline, DataProviderCallback<JsonObject> callback) {
        DataProviderUtils.queueAndUiNotify(api.updateReceipt(receiptId, detail), callback);
    }

    @Override
    public void deleteReceipts(List<String> receiptIds, SimpleDataProviderCallback callback) {
        DataProviderUtils.queueAndUiNotify(api.deleteReceipts(TextUtils.join(",", receiptIds)), callback);
    }
}
