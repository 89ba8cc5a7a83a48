/*
 * Declares operations on the signed-in receipt user. Most answer through callbacks, while
 * getCurrentUser() without arguments and the two count methods return a RequestCall that the
 * caller must enqueue or execute itself.
 */
package com.priverio.core.data.provider;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.EmailAvailablePojo;
import com.priverio.rest.model.SBHome;
import com.priverio.rest.model.SBUser;
import com.priverio.rest.model.UserCountsResponse;
import com.priverio.rest.model.clientInfo.ClientInformation;
import com.priverio.rest.network.RequestCall;

import java.util.List;

/** The signed-in receipt user: tips, tags, client and home information, receipt email, counts. */
public interface UserDataProvider {
    void getTips(DataProviderCallback<String> listener);

    void getTags(DataProviderCallback<List<String>> listener);

    /**
     * Only this method takes a ProviderSource, letting the caller pick the server, the cache, or
     * the server with cache fallback.
     */
    void getClientInformation(ProviderSource source, DataProviderCallback<ClientInformation> listener);

    void getHomeInformation(DataProviderCallback<SBHome> listener);

    void checkEmailAvailability(String email, DataProviderCallback<EmailAvailablePojo> listener);

    void updateEmailReceipt(String email, SimpleDataProviderCallback listener);

    void getCurrentUser(DataProviderCallback<SBUser> listener);

    /**
     * Overloads getCurrentUser(listener) with a form that returns the call unsent instead of
     * taking a callback.
     */
    RequestCall<SBUser> getCurrentUser();

    RequestCall<UserCountsResponse> getTriggeredReminderCount();

    RequestCall<UserCountsResponse> getFailedInboxSyncsCounts();
}
