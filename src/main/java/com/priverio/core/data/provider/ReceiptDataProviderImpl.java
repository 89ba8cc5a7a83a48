package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.api.ReceiptsApi;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBReceipt;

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
}
