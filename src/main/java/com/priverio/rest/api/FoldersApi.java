/*
 * Declares Retrofit calls for folders: listing, creating and updating them, moving receipts in and
 * out, and deleting one folder or many.
 */
package com.priverio.rest.api;

import com.google.gson.JsonObject;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.rest.network.RequestCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** The user's receipt folders on the receipt server. */
public interface FoldersApi {
    @GET("folders")
    RequestCall<SBFolderList> getFolders();

    @POST("folders")
    RequestCall<SBFolder> createFolder(@Body SBFolder folder);

    @PUT("folders/{id}")
    RequestCall<SBFolder> updateFolder(@Path("id") String id, @Body SBFolder folder);

    /**
     * This POST and the matching DELETE below share the same path, and both take the receipt ids
     * as a JSON object.
     */
    @POST("folders/{id}/receipts")
    RequestCall<JsonObject> addReceiptsToFolder(@Path("id") String id, @Body JsonObject receiptIds);

    @HTTP(method = "DELETE", path = "folders/{id}/receipts", hasBody = true)
    RequestCall<JsonObject> removeReceiptsFromFolder(@Path("id") String id, @Body JsonObject receiptIds);

    /**
     * Deleting one folder still sends a params object as the body, along with the folder's id in
     * the path.
     */
    @HTTP(method = "DELETE", path = "folders/{id}", hasBody = true)
    RequestCall<JsonObject> deleteFolder(@Path("id") String id, @Body JsonObject params);

    @HTTP(method = "DELETE", path = "folders", hasBody = true)
    RequestCall<JsonObject> deleteFolders(@Body JsonObject params);
}
