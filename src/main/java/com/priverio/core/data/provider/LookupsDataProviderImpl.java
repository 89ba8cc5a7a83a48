package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.api.LookupsApi;
import com.priverio.rest.model.SBCurrency;

import java.util.List;

/** Fetches the lookup lists from the receipt server; answers come on the main thread. */
public class LookupsDataProviderImpl implements LookupsDataProvider {

    private final LookupsApi api;

    public LookupsDataProviderImpl(LookupsApi api) {
        this.api = api;
    }

    @Override
    public void getCurrencies(DataProviderCallback<List<SBCurrency>> callback) {
        DataProviderUtils.queueAndUiNotify(api.getCurrencies(), callback);
    }
}
