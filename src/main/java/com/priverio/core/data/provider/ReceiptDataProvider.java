package com.priverio.core.data.provider;

import com.google.gson.JsonObject;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.PrivateMetaData;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.SharedMetaData;
import com.priverio.rest.network.Callback;
import com.priverio.rest.network.RequestCall;

import java.io.File;
import java.io.IOException;

import java.util.List;
import java.util.Map;

/** The user's receipts on the receipt server. */
public interface ReceiptDataProvider {
    void getReceipts(SearchFilter searchFilter, DataProviderCallback<List<SBReceipt>> callback);

    void getReceipt(String receiptId, DataProviderCallback<SBReceiptDetailResponse> callback);

    void updateReceipt(String receiptId, SBReceiptDetail detail, boolean keepOffline, DataProviderCallback<JsonObject> callback);

    void deleteReceipts(List<String> receiptIds, SimpleDataProviderCallback callback);

    /** Sends a receipt image, read through the SDK's file system, for the server to make a receipt of. */
    void uploadReceiptImage(File image, PrivateMetaData metaData, Callback<ReceiptStatus> callback) throws IOException;

    RequestCall<JsonObject> updateMetadata(String receiptId, SharedMetaData metaData, Map<String, String> parameters, boolean keepOffline);

    /** Answers once the receipt transaction has moved on. */
    RequestCall<ReceiptStatus> getReceiptLongPolling(String transactionId);
}
