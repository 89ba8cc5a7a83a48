package com.priverio.core.data.provider;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.rest.api.LongPollingApi;
import com.priverio.rest.api.ReceiptsApi;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.io.FileSystem;
import okio.BufferedSource;
import okio.Okio;

/** Reads and changes the user's receipts at the receipt server; answers come on the main thread. */
public class ReceiptDataProviderImpl implements ReceiptDataProvider {
    /** How long (ms) the server may hold a long poll before it answers. */
    private static final int LONG_POLLING_TIMEOUT = 30_000;

    private final ReceiptsApi api;
    private final LongPollingApi longPollingApi;
    private final FileSystem fileSystem;

    public ReceiptDataProviderImpl(ReceiptsApi api, LongPollingApi longPollingApi, FileSystem fileSystem) {
        this.api = api;
        this.longPollingApi = longPollingApi;
        this.fileSystem = fileSystem;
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

    @Override
    public void uploadReceiptImage(File image, PrivateMetaData metaData, Callback<ReceiptStatus> callback) throws IOException {
        byte[] bytes;
        try (BufferedSource source = Okio.buffer(fileSystem.source(image))) {
            bytes = source.readByteArray();
        }
        api.uploadReceipt(RequestBody.create(MediaType.get("image/jpeg"), bytes), metaData.getExternalAccountTransactionId())
                .enqueue(callback);
    }

    @Override
    public RequestCall<JsonObject> updateMetadata(String receiptId, SharedMetaData metaData, Map<String, String> parameters, boolean keepOffline) {
        return api.updateMetadata(receiptId, metaData, parameters == null ? Collections.<String, String>emptyMap() : parameters);
    }

    @Override
    public RequestCall<ReceiptStatus> getReceiptLongPolling(String transactionId) {
        return longPollingApi.longPolling(transactionId, LONG_POLLING_TIMEOUT);
    }
}
