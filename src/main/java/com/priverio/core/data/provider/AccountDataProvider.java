/*
 * Declares the two email account operations, listing accounts and creating one; each answers
 * through a DataProviderCallback rather than a return value, so its result arrives later.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.model.account.AccountDetails;
import com.priverio.rest.model.account.AccountModel;
import com.priverio.rest.model.account.AccountProperties;

import java.util.List;

/** The user's email accounts. */
public interface AccountDataProvider {
    void getAccounts(DataProviderCallback<List<AccountModel>> callback);

    void createAccount(AccountProperties properties, DataProviderCallback<AccountDetails> callback);
}
