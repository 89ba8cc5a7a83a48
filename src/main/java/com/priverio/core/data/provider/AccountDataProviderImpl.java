/*
 * Implements the email account operations by building each request on AccountsApi and handing it
 * to DataProviderUtils, which enqueues it and answers the callback on the UI thread with the
 * response object or the error.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.api.AccountsApi;
import com.priverio.rest.model.account.AccountDetails;
import com.priverio.rest.model.account.AccountModel;
import com.priverio.rest.model.account.AccountProperties;

import java.util.List;

/** Email account operations over AccountsApi, answered on the UI thread. */
public class AccountDataProviderImpl implements AccountDataProvider {
    private final AccountsApi api;

    public AccountDataProviderImpl(AccountsApi api) {
        this.api = api;
    }

    @Override
    public void getAccounts(DataProviderCallback<List<AccountModel>> callback) {
        DataProviderUtils.queueAndUiNotify(api.getAccounts(), callback);
    }

    @Override
    public void createAccount(AccountProperties properties, DataProviderCallback<AccountDetails> callback) {
        // The properties go to the API as given; nothing is checked here.
        DataProviderUtils.queueAndUiNotify(api.createAccount(properties), callback);
    }
}
