package com.priverio.rest.api;

import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.network.RequestCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The user's receipts on the receipt server. */
public interface ReceiptsApi {
    @GET("receipts")
    RequestCall<List<SBReceipt>> getReceipts(@QueryMap Map<String, String> searchCriteria);
}
