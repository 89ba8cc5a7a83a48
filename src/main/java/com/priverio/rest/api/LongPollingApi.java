package com.priverio.rest.api;

import com.priverio.rest.model.EmailBodyPojo;
import com.priverio.rest.model.EmailReceiptStatus;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.rest.network.RequestCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Calls the server answers once their receipt transaction has moved on, or its timeout (ms) has passed. */
public interface LongPollingApi {
    @PUT("emails/{id}")
    RequestCall<EmailReceiptStatus> putEmail(@Path("id") String id, @Body EmailBodyPojo body, @Query("timeout") int timeout);

    @GET("transactions/{id}")
    RequestCall<ReceiptStatus> longPolling(@Path("id") String transactionId, @Query("timeout") int timeout);
}
