/*
 * Declares Retrofit calls for receipts: searching, reading detail, editing, deleting, uploading an
 * image and managing reminders. Each call returns a RequestCall typed by its answer.
 */
package com.priverio.rest.api;

import com.google.gson.JsonObject;
import com.priverio.rest.model.ReceiptStatus;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.model.SBReceiptDetail;
import com.priverio.rest.model.SBReceiptDetailResponse;
import com.priverio.rest.model.SharedMetaData;
import com.priverio.rest.model.reminder.DatePeriod;
import com.priverio.rest.model.reminder.Reminder;
import com.priverio.rest.model.reminder.ReminderList;
import com.priverio.rest.network.RequestCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The user's receipts on the receipt server, their detail and reminders. */
public interface ReceiptsApi {
    /**
     * Each map entry becomes a query parameter; SearchFilter's map has this shape and leaves out
     * empty values.
     */
    @GET("receipts")
    RequestCall<List<SBReceipt>> getReceipts(@QueryMap Map<String, String> searchCriteria);

    @GET("receipts/{id}/detail")
    RequestCall<SBReceiptDetailResponse> getReceipt(@Path("id") String id);

    /**
     * updateReceipt and updateMetadata both PUT to this same path; they differ only in the body
     * and, for metadata, in extra query parameters.
     */
    @PUT("receipts/{id}")
    RequestCall<JsonObject> updateReceipt(@Path("id") String id, @Body SBReceiptDetail detail);

    @DELETE("receipts")
    RequestCall<JsonObject> deleteReceipts(@Query("ids") String ids);

    /**
     * The image is sent as a raw RequestBody; a null transaction id leaves that query parameter
     * out.
     */
    @POST("receipts")
    RequestCall<ReceiptStatus> uploadReceipt(@Body RequestBody image, @Query("externalAccountTransactionId") String externalAccountTransactionId);

    @PUT("receipts/{id}")
    RequestCall<JsonObject> updateMetadata(@Path("id") String id, @Body SharedMetaData metaData, @QueryMap Map<String, String> parameters);

    @GET("receipts/{id}/reminders")
    RequestCall<ReminderList> getReminders(@Path("id") String id);

    @PUT("receipts/{id}/reminders/{type}")
    RequestCall<Reminder> setReminder(@Path("id") String id, @Path("type") String type, @Body DatePeriod period);
}
