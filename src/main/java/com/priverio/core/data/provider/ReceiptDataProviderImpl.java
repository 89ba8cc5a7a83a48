/*
 * Implements receipt operations on ReceiptsApi and LongPollingApi. Plain reads, updates and
 * deletes go through DataProviderUtils, so their callbacks run on the UI thread; the image upload
 * enqueues with the caller's own callback, and the metadata update and long poll return calls
 * unsent. A metadata update with keepOffline first stores the edit in ModifiedReceiptManager and
 * wraps the call in OfflineEditCall, which deletes that stored row once the server answers.
 */
package com.priverio.core.data.provider;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.persistence.modifiedreceipt.ModifiedReceiptManager;
import com.priverio.core.persistence.modifiedreceipt.ModifiedRowReceipt;
import com.priverio.rest.SBError;
import com.priverio.rest.api.LongPollingApi;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.PrivateMetaData;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.SharedMetaData;
import com.priverio.rest.network.Callback;
import com.priverio.rest.network.HttpResponse;
import com.priverio.rest.network.RequestCall;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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

    /**
     * All four are set once in the constructor; the file system reads upload images and the
     * manager stores offline edits.
     */
    private final ReceiptsApi api;
    private final LongPollingApi longPollingApi;
    private final FileSystem fileSystem;
    private final ModifiedReceiptManager modifiedReceiptManager;

    public ReceiptDataProviderImpl(ReceiptsApi api, LongPollingApi longPollingApi, FileSystem fileSystem,
                                   ModifiedReceiptManager modifiedReceiptManager) {
        this.api = api;
        this.longPollingApi = longPollingApi;
        this.fileSystem = fileSystem;
        this.modifiedReceiptManager = modifiedReceiptManager;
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
        // The ids go as one comma-joined string, e.g. ["a1","b2"] becomes "a1,b2"; an empty list
        // gives an empty string.
        DataProviderUtils.queueAndUiNotify(api.deleteReceipts(TextUtils.join(",", receiptIds)), callback);
    }

    @Override
    public void uploadReceiptImage(File image, PrivateMetaData metaData, Callback<ReceiptStatus> callback) throws IOException {
        // The whole image is read into memory through the injected file system before sending; a
        // read failure throws IOException to the caller and nothing is enqueued, and
        // try-with-resources closes the source either way.
        byte[] bytes;
        try (BufferedSource source = Okio.buffer(fileSystem.source(image))) {
            bytes = source.readByteArray();
        }
        // The body is always labelled image/jpeg whatever the file holds, and the callback goes
        // straight to the REST call, so its own runOnUiThread decides the thread.
        api.uploadReceipt(RequestBody.create(MediaType.get("image/jpeg"), bytes), metaData.getExternalAccountTransactionId())
                .enqueue(callback);
    }

    @Override
    public RequestCall<JsonObject> updateMetadata(String receiptId, SharedMetaData metaData, Map<String, String> parameters, boolean keepOffline) {
        // A null parameter map is replaced by an empty one so the API call always gets a map.
        final RequestCall<JsonObject> call = api.updateMetadata(receiptId, metaData, parameters == null ? Collections.<String, String>emptyMap() : parameters);
        // With keepOffline the edit is stored before any request is sent, so it exists even if the
        // call is never enqueued or fails.
        return keepOffline ? new OfflineEditCall(call, keepOffline(receiptId, metaData)) : call;
    }

    /** Keeps the receipt's edited metadata in the offline-edited receipt store; its row id. */
    private long keepOffline(String receiptId, SharedMetaData metaData) {
        ModifiedRowReceipt edit = new ModifiedRowReceipt();
        edit.setReceiptId(receiptId);
        edit.setExpenseType(metaData.getExpenseType());
        edit.setNote(metaData.getNote());
        List<SBFolder> folders = new ArrayList<>();
        // Only folder ids are known here, so each folder is an SBFolder carrying just its id.
        for (String folderId : metaData.getFolders()) {
            SBFolder folder = new SBFolder();
            folder.setId(folderId);
            folders.add(folder);
        }
        edit.setFolders(folders);
        edit.setStarred(metaData.getStarred());
        // The returned value is the stored row's id, later used to delete exactly this edit.
        return modifiedReceiptManager.addModifiedReceipt(edit);
    }

    /** An edit kept offline until the server takes it: then its row is removed. */
    private final class OfflineEditCall implements RequestCall<JsonObject> {
        private final RequestCall<JsonObject> call;
        private final long rowId;

        OfflineEditCall(RequestCall<JsonObject> call, long rowId) {
            this.call = call;
            this.rowId = rowId;
        }

        @Override
        public void enqueue(final Callback<JsonObject> callback) {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(HttpResponse<JsonObject> response) {
                    // The stored edit is deleted before the caller's onResponse runs, so by then
                    // the row is gone.
                    modifiedReceiptManager.deleteById(rowId);
                    callback.onResponse(response);
                }

                @Override
                public void onFailure(SBError error) {
                    // On failure the stored edit is left in place.
                    callback.onFailure(error);
                }

                @Override
                public boolean runOnUiThread() {
                    // The wrapper runs on whichever thread the caller's callback asks for.
                    return callback.runOnUiThread();
                }
            });
        }

        @Override
        public HttpResponse<JsonObject> execute() throws IOException {
            HttpResponse<JsonObject> response = call.execute();
            // Integer division keeps the hundreds digit: 204 / 100 == 2 deletes the row, 304 / 100
            // == 3 keeps it.
            if (response.getHttpCode() / 100 == 2) {
                modifiedReceiptManager.deleteById(rowId);
            }
            return response;
        }
    }

    @Override
    public RequestCall<ReceiptStatus> getReceiptLongPolling(String transactionId) {
        // The server may hold this request for up to LONG_POLLING_TIMEOUT ms (30 s) before
        // answering; the call is returned unsent for the caller to run.
        return longPollingApi.longPolling(transactionId, LONG_POLLING_TIMEOUT);
    }
}
