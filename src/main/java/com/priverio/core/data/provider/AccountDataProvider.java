package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.model.account.AccountModel;

import java.util.List;

/** The user's email accounts. */
public interface AccountDataProvider {
    void getAccounts(DataProviderCallback<List<AccountModel>> callback);
}
