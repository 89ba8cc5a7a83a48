/*
 * Declares Retrofit calls on the accounts path: a GET lists the accounts and a POST creates one.
 * Each answer comes back typed as a RequestCall.
 */
package com.priverio.rest.api;

import com.priverio.rest.model.account.AccountDetails;
import com.priverio.rest.model.account.AccountModel;
import com.priverio.rest.model.account.AccountProperties;
import com.priverio.rest.network.RequestCall;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The user's email accounts at the receipt server. */
public interface AccountsApi {
    @GET("accounts")
    RequestCall<List<AccountModel>> getAccounts();

    /**
     * The properties object is sent as the request body.
     */
    @POST("accounts")
    RequestCall<AccountDetails> createAccount(@Body AccountProperties properties);
}
