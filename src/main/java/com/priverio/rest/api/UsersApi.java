/*
 * Declares Retrofit calls on the current user and the client: tips, tags, client and home
 * information, email availability, profile updates and resource counts.
 */
package com.priverio.rest.api;

import com.google.gson.JsonObject;
import com.priverio.rest.model.SBHome;
import com.priverio.rest.model.SBTagsResponse;
import com.priverio.rest.model.SBTipsResponse;
import com.priverio.rest.model.SBUser;
import com.priverio.rest.model.UserCountsResponse;
import com.priverio.rest.model.clientInfo.ClientInformation;
import com.priverio.rest.model.reminder.ResourceType;
import com.priverio.rest.network.RequestCall;
import com.priverio.rest.pojo.UserAccountPojo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The signed-in user's resources on the receipt server. */
public interface UsersApi {
    @GET("users/me/tips")
    RequestCall<SBTipsResponse> getTips();

    @GET("users/me/tags")
    RequestCall<SBTagsResponse> getTags();

    @GET("client")
    RequestCall<ClientInformation> getClientInformation();

    @GET("home")
    RequestCall<SBHome> getHomeInformation();

    /**
     * Checks the given address through a query parameter; the answer stays an untyped JSON object.
     */
    @GET("users/receiptEmailAvailability")
    RequestCall<JsonObject> receiptEmailAvailability(@Query("email") String email);

    @PUT("users/me")
    RequestCall<JsonObject> updateAccountInformation(@Body UserAccountPojo account);

    /**
     * fields goes in the query string; a null value leaves it out.
     */
    @GET("users/me")
    RequestCall<SBUser> getCurrentUser(@Query("fields") String fields);

    /**
     * The ResourceType value fills the path segment in its string form; a null date leaves that
     * query parameter out.
     */
    @GET("users/me/counts/{resource}")
    RequestCall<UserCountsResponse> getResourceCount(@Path("resource") ResourceType resource, @Query("date") String date);
}
