/*
 * Declares Retrofit calls on the emails path: listing emails page by page, and deleting one email
 * or several at once.
 */
package com.priverio.rest.api;

import com.google.gson.JsonObject;
import com.priverio.rest.model.EmailReceiptsResponse;
import com.priverio.rest.network.RequestCall;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The emails in the user's receipt inbox. */
public interface EmailsApi {
    /**
     * limit and offset page the list; a null classification or status is left out of the query.
     */
    @GET("emails")
    RequestCall<EmailReceiptsResponse> getEmails(@Query("limit") int limit, @Query("offset") int offset,
                                                 @Query("classification") String classification, @Query("status") String status);

    @DELETE("emails/{id}")
    RequestCall<JsonObject> deleteEmail(@Path("id") String id);

    @HTTP(method = "DELETE", path = "emails", hasBody = true)
    RequestCall<JsonObject> batchDeleteEmails(@Body JsonObject ids);
}
