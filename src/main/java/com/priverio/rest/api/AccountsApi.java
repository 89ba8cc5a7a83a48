package com.priverio.rest.api;

import com.priverio.rest.model.account.AccountModel;
import com.priverio.rest.network.RequestCall;

import java.util.List;

import retrofit2.http.GET;

/** The user's email accounts at the receipt server. */
public interface AccountsApi {
    @GET("accounts")
    RequestCall<List<AccountModel>> getAccounts();
}
