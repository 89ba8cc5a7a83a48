/*
 * Wraps the users REST API calls for tips, tags, client information, home information, receipt
 * email and the current user, and hands results to DataProviderCallback listeners. Most methods
 * enqueue a request and, on success, write the result into the shared SessionStore and set
 * analytics super properties before notifying the listener. When a request fails, tags and home
 * information fall back to the SessionStore copy, and client information does so only when the
 * caller asks for it. Three methods return unsent RequestCall objects instead and leave enqueueing
 * to the caller; the callback form of getCurrentUser builds on one of them.
 */
package com.priverio.core.data.provider;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.DataProviderCallback;
import com.priverio.core.data.SimpleDataProviderCallback;
import com.priverio.core.data.model.EmailAvailablePojo;
import com.priverio.core.helper.SBDateHelper;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.rest.SBError;
import com.priverio.rest.api.UsersApi;
import com.priverio.rest.model.PilotAccess;
import com.priverio.rest.model.SBHome;
import com.priverio.rest.model.SBTagsResponse;
import com.priverio.rest.model.SBTip;
import com.priverio.rest.model.SBTipsResponse;
import com.priverio.rest.model.SBUser;
import com.priverio.rest.model.UserCountsResponse;
import com.priverio.rest.model.clientInfo.ClientInformation;
import com.priverio.rest.model.reminder.ResourceType;
import com.priverio.rest.network.HttpResponse;
import com.priverio.rest.network.RequestCall;
import com.priverio.rest.pojo.UserAccountPojo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

public class UserDataProviderImpl implements UserDataProvider {

    private UsersApi mUsersApi;
    /**
     * Cache that successful responses are written to and that failed tag, client and home requests
     * read back from.
     */
    private SessionStore mSessionStore;
    /**
     * Receives the clientName, apiVersion and userId super properties as that data arrives.
     */
    private AnalyticsTracker mAnalytics;

    public UserDataProviderImpl(final UsersApi usersApi, final SessionStore sessionStore, final AnalyticsTracker analyticsTracker) {
        mUsersApi = usersApi;
        mSessionStore = sessionStore;
        mAnalytics = analyticsTracker;
    }

    @Override
    public void getTips(final DataProviderCallback<String> listener) {
        mUsersApi.getTips().enqueue(new UiCallback<SBTipsResponse>() {
            @Override
            public void onResponse(HttpResponse<SBTipsResponse> response) {
                // A null tip list is treated the same as an empty one, so both end in the 9003
                // error below.
                List<SBTip> receivedTips = response.getResponseObject().getTips();
                List<String> tips = new ArrayList<>();
                if (receivedTips != null) {
                    for (SBTip tip : receivedTips) {
                        tips.add(tip.getText());
                    }
                }
                if (listener != null){
                    // Only the first tip text is delivered: for tips "a" and "b" the listener gets
                    // "a".
                    if (tips.isEmpty()){
                        listener.onFailed(new SBError(9003L, "No tips found"));
                    } else{
                        listener.onRetrieved(tips.get(0)); // Can there be more than one?
                    }
                }
            }

            @Override
            public void onFailure(SBError error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
    }

    @Override
    public void getTags(final DataProviderCallback<List<String>> listener) {
        mUsersApi.getTags().enqueue(new UiCallback<SBTagsResponse>() {
            @Override
            public void onResponse(HttpResponse<SBTagsResponse> response) {
                List<String> tags = response.getResponseObject().getTags();
                if (listener != null){
                    if (tags != null && !tags.isEmpty()){
                        // Tags are stored only when a listener was given, because the store call
                        // sits inside the null check.
                        mSessionStore.setTags(tags);
                        listener.onRetrieved(tags);
                    } else {
                        listener.onFailed(new SBError(9003L, "No tags found"));
                    }
                }
            }

            @Override
            public void onFailure(SBError error) {
                // On failure the cached tags stand in for the server list, so the caller sees an
                // error only when no tags were stored earlier.
                List<String> tags = mSessionStore.getTags();
                if (listener != null){
                    if (tags != null && !tags.isEmpty()){
                        listener.onRetrieved(tags);
                    } else {
                        listener.onFailed(error);
                    }
                }
            }
        });
    }

    @Override
    public void getClientInformation(@NonNull final ProviderSource source, @NonNull final DataProviderCallback<ClientInformation> listener) {
        // CACHE answers synchronously from the session store with no request; any other source
        // goes to the server first.
        if (source == ProviderSource.CACHE) {
            // If they specified CACHE, we will not go to SERVER
            ClientInformation cachedInfo = mSessionStore.getClientInformation();
            if(cachedInfo != null){
                updateClientAnalyticsProperty(cachedInfo);
                listener.onRetrieved(cachedInfo);
            } else{
                listener.onFailed(new SBError(9001L, "Cached Client Information not found"));
            }
        } else {
            // Otherwise go to the server
            mUsersApi.getClientInformation().enqueue(new UiCallback<ClientInformation>() {
                @Override
                public void onResponse(HttpResponse<ClientInformation> response) {
                    ClientInformation clientInformation = response.getResponseObject();
                    // The server result is stored before analytics and the listener run, so later
                    // CACHE calls see the newest value.
                    mSessionStore.setClientInformation(clientInformation);
                    updateClientAnalyticsProperty(clientInformation);
                    listener.onRetrieved(response.getResponseObject());
                }

                @Override
                public void onFailure(SBError error) {
                    // Check if there is a cached clientInfo if we failed AND if they specified API_CACHE_FALLBACK
                    ClientInformation sessionClient = mSessionStore.getClientInformation();
                    // Only API_CACHE_FALLBACK may answer from the cache after a failure; any other
                    // source gets the network error even when a cached copy exists.
                    if(source == ProviderSource.API_CACHE_FALLBACK && sessionClient != null){
                        updateClientAnalyticsProperty(sessionClient);
                        listener.onRetrieved(sessionClient);
                    } else {
                        // Otherwise, call the listener with the error
                        listener.onFailed(error);
                    }
                }
            });
        }
    }

    /**
     * Shared by the cache, server and fallback paths so clientName always reflects whichever
     * information was delivered.
     */
    private void updateClientAnalyticsProperty(ClientInformation clientInformation){
        mAnalytics.addSuperProperty("clientName", clientInformation.getName());
    }

    @Override
    public void getHomeInformation(final DataProviderCallback<SBHome> listener) {
        // The listener is called directly from this callback, with no post to another handler,
        // unlike checkEmailAvailability.
        mUsersApi.getHomeInformation().enqueue(new BackgroundCallBack<SBHome>() {
            @Override
            public void onResponse(HttpResponse<SBHome> response) {
                SBHome home = response.getResponseObject();
                // The store receives the response before the null check, so it is handed null too
                // when the response object is null.
                mSessionStore.setHomeInformation(home);
                if (home != null) {
                    addApiVersionProperty(home.getVersion());
                    if (listener != null){
                        listener.onRetrieved(home);
                    }
                } else if (listener != null) {
                    // A null home is reported as error 9003 with no message.
                    listener.onFailed(new SBError(9003L, null));
                }
            }

            @Override
            public void onFailure(SBError error) {
                // Falls back to the last stored home and reports its version, so apiVersion is set
                // from cached data when offline.
                SBHome cachedHome = mSessionStore.getHomeInformation();
                if (cachedHome != null){
                    addApiVersionProperty(cachedHome.getVersion());
                    if (listener != null){
                        listener.onRetrieved(cachedHome);
                    }
                } else{
                    if (listener != null) {
                        listener.onFailed(error);
                    }
                }
            }
        });
    }

    @Override
    public void checkEmailAvailability(final String email, final DataProviderCallback<EmailAvailablePojo> listener) {
        mUsersApi.receiptEmailAvailability(email).enqueue(new BackgroundCallBack<JsonObject>() {
            @Override
            public void onResponse(HttpResponse<JsonObject> response) {
                // Availability comes from the boolean "available" field of the JSON body.
                final boolean isAvailable = response.getResponseObject().get("available").getAsBoolean();
                // Success is posted to the UI handler from DataProviderUtils, while failure below
                // is posted to a new main-looper handler.
                DataProviderUtils.getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            // The result pairs the flag with the queried email, so a caller can
                            // match replies to the address it checked.
                            listener.onRetrieved(new EmailAvailablePojo(isAvailable, email));
                        }
                    }
                });

            }

            @Override
            public void onFailure(final SBError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onFailed(error);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void updateEmailReceipt(String email, final SimpleDataProviderCallback listener) {
        // The email is sent wrapped in a UserAccountPojo, and the response body is ignored on
        // success.
        UserAccountPojo userAccountPojo = new UserAccountPojo(email);
        mUsersApi.updateAccountInformation(userAccountPojo).enqueue(new UiCallback<JsonObject>() {
            @Override
            public void onResponse(HttpResponse<JsonObject> response) {
                if (listener != null){
                    listener.onRetrieved();
                }
            }

            @Override
            public void onFailure(SBError error) {
                if (listener != null){
                    listener.onFailed(error);
                }
            }
        });
    }

    private void addApiVersionProperty(String apiVersion){
        mAnalytics.addSuperProperty("apiVersion", apiVersion);
    }

    @Override
    public void getCurrentUser(final DataProviderCallback<SBUser> listener) {
        getCurrentUser().enqueue(new UiCallback<SBUser>() {
            @Override
            public void onResponse(HttpResponse<SBUser> response) {
                SBUser user = response.getResponseObject();
                String userAccessId = user.getId();
                // The access id and the userId property are set only for a non-empty id; otherwise
                // the previous values are left as they were.
                if (!TextUtils.isEmpty(userAccessId)){
                    mSessionStore.setAccessId(userAccessId);
                    mAnalytics.addSuperProperty("userId", userAccessId);
                }
                // Pilot access is stored only when it and its diagnostics are non-null; otherwise
                // an empty PilotAccess replaces any earlier value.
                if (user.getPilotAccess() != null && user.getPilotAccess().diagnostics != null) {
                    mSessionStore.setPilotAccess(user.getPilotAccess());
                }else {
                    mSessionStore.setPilotAccess(new PilotAccess());
                }
                // Receipt email is stored unconditionally, and all session writes finish before
                // the listener runs.
                mSessionStore.setReceiptEmail(user.getReceiptAccountEmail());
                if (listener != null){
                    listener.onRetrieved(user);
                }
            }

            @Override
            public void onFailure(SBError error) {
                if (listener != null){
                    listener.onFailed(error);
                }
            }
        });
    }

    @Override
    public RequestCall<SBUser> getCurrentUser() {
        // Returns the call unsent with a null argument; the callback form above enqueues it and
        // handles the result.
        return mUsersApi.getCurrentUser(null);
    }

    @Override
    public RequestCall<UserCountsResponse> getTriggeredReminderCount(){
        // Counts are asked for with today's date from SBDateHelper, and the caller must enqueue
        // the returned call.
        return mUsersApi.getResourceCount(ResourceType.triggeredReminders, SBDateHelper.getTodayDate());
    }

    @Override
    public RequestCall<UserCountsResponse> getFailedInboxSyncsCounts() {
        // Same query as the triggered reminder count, differing only in the resource type.
        return mUsersApi.getResourceCount(ResourceType.failedInboxSyncs, SBDateHelper.getTodayDate());
    }
}
