/*
 * Declares Retrofit calls that list exports, read one, start a new one, and fetch an export's
 * file.
 */
package com.priverio.rest.api;

import com.priverio.rest.model.ExportOptions;
import com.priverio.rest.model.SBReceiptExport;
import com.priverio.rest.network.RequestCall;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Exports of receipts to csv, xls or pdf files. */
public interface ExportsApi {
    @GET("exports")
    RequestCall<SBReceiptExport[]> getExports();

    @GET("exports/{id}")
    RequestCall<SBReceiptExport> getExport(@Path("id") String id);

    @POST("exports")
    RequestCall<SBReceiptExport> exportReceipts(@Body ExportOptions options);

    @Streaming
    @GET
    RequestCall<ResponseBody> downloadExport(@Url String fileUrl);
}
