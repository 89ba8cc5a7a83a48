/*
 * Implements the core as a small state machine. initialize sets INITIALIZED. start sets STARTING
 * and ends at STARTED or back at INITIALIZED, depending on the token provider and a request for
 * the current user. restore jumps straight to STARTED from saved preferences, and release returns
 * to STOPPED after clearing the token. Observers sit in copy-on-write lists, so a notification can
 * iterate while other observers register or leave.
 */
package com.priverio.core;

import android.content.Context;

import com.priverio.core.data.provider.UiCallback;
import com.priverio.core.receipt.Receipt;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBUser;
import com.priverio.rest.network.HttpResponse;
import com.priverio.tokenprovider.TokenProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's core: a start asks the token provider for the user's access token and checks it
 * with the receipt server by reading the user; a restore takes up the session saved by the last
 * start. Observers are told of receipt, transaction and error events.
 */
public class SensibillCoreImpl implements SensibillCore {
    private final CoreComponent component;
    /**
     * Copy-on-write: each notify loop walks a snapshot, so an observer that removes itself inside
     * its callback does not disturb the loop.
     */
    private final List<TransactionDataObserver> transactionObservers = new CopyOnWriteArrayList<>();
    private final List<ReceiptDataObserver> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<SDKErrorObserver> errorObservers = new CopyOnWriteArrayList<>();
    /**
     * volatile so that a read on any thread sees the latest write from start's callbacks, restore
     * or release.
     */
    private volatile CoreState state = CoreState.STOPPED;
    private volatile Session session;
    private String userIdentifier;

    SensibillCoreImpl(CoreComponent component) {
        this.component = component;
    }

    @Override
    public void initialize(Initializer initializer) {
        state = CoreState.INITIALIZED;
    }

    @Override
    public void start(final String userIdentifier, final SDKStartup callBack) {
        TokenProvider tokenProvider = component.tokenProvider();
        // Checked before any field changes, so a missing provider leaves the state as it was and
        // reports TOKEN_FAILED at once.
        if (tokenProvider == null) {
            callBack.onSDKFailed(LoginError.TOKEN_FAILED, "No token provider");
            return;
        }
        // Set before the token arrives, so getUserIdentifier already returns the new user during
        // STARTING and still does after a failure.
        this.userIdentifier = userIdentifier;
        state = CoreState.STARTING;
        tokenProvider.provideTokenReplacement(null, userIdentifier, new TokenProvider.OnTokenProviderListener() {
            @Override
            public void onTokenProvided(final String token) {
                // Set before getCurrentUser so that the request carries the new token. Reading the
                // user is how the token gets checked.
                component.networkModule().setAccessToken(token);
                component.userDataProvider().getCurrentUser().enqueue(new UiCallback<SBUser>() {
                    @Override
                    public void onResponse(HttpResponse<SBUser> response) {
                        component.sessionStore().setAccessId(response.getResponseObject().getId());
                        // The session is made only after the server answers, so getSession keeps
                        // its previous value throughout STARTING.
                        session = new Session(userIdentifier, token);
                        state = CoreState.STARTED;
                        callBack.onSDKStarted();
                    }

                    @Override
                    public void onFailure(SBError error) {
                        // Clears the token so later calls don't carry the refused one. Error
                        // observers hear of the failure before the start callback does.
                        component.networkModule().setAccessToken(null);
                        state = CoreState.INITIALIZED;
                        notifyError(error);
                        callBack.onSDKFailed(LoginError.LOGIN_FAILED, error.getMessage());
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                // Unlike a login failure, a token failure neither calls notifyError nor touches
                // the network token.
                state = CoreState.INITIALIZED;
                callBack.onSDKFailed(LoginError.TOKEN_FAILED, message);
            }
        });
    }

    @Override
    public String getUserIdentifier() {
        return userIdentifier;
    }

    @Override
    public boolean restore(Context context) {
        // Reads the preferences saved by RestorableInitializer. Null means no access token was
        // stored, so nothing changes and the method returns false.
        SimpleInitializer saved = RestorableInitializer.loadRestorableInitiliazer(context);
        if (saved == null) {
            return false;
        }
        userIdentifier = saved.getUserIdentifier();
        // Unlike start, no request checks the saved token; the state becomes STARTED at once.
        component.networkModule().setAccessToken(saved.getAccessToken());
        session = new Session(userIdentifier, saved.getAccessToken());
        state = CoreState.STARTED;
        return true;
    }

    @Override
    public void release() {
        // Observers and userIdentifier are kept; only the token, the session and the state are
        // reset.
        component.networkModule().setAccessToken(null);
        session = null;
        state = CoreState.STOPPED;
    }

    @Override
    public CoreState getState() {
        return state;
    }

    @Override
    public Session getSession() {
        return session;
    }

    /** Tells the receipt observers that a receipt was updated or deleted. */
    public void notifyReceipt(DataEventType type, String receiptId) {
        for (ReceiptDataObserver observer : receiptObservers) {
            // A new Receipt holding only the id is made for each observer, so observers never
            // share one object.
            observer.notify(type, new Receipt(receiptId));
        }
    }

    /** Tells the transaction observers of a receipt transaction's new state. */
    public void notifyTransaction(com.priverio.core.analytic.Transaction transaction) {
        for (TransactionDataObserver observer : transactionObservers) {
            observer.notify(transaction);
        }
    }

    /**
     * Called when the current-user request fails, before the start callback is told.
     */
    void notifyError(SBError error) {
        for (SDKErrorObserver observer : errorObservers) {
            observer.onError(error);
        }
    }

    @Override
    public boolean addTransactionDataObserver(TransactionDataObserver observer) {
        // List add always returns true, so registering the same observer twice makes it notified
        // twice. remove takes out one registration per call.
        return transactionObservers.add(observer);
    }

    @Override
    public boolean removeTransactionDataObserver(TransactionDataObserver observer) {
        return transactionObservers.remove(observer);
    }

    @Override
    public boolean addReceiptDataObserver(ReceiptDataObserver observer) {
        return receiptObservers.add(observer);
    }

    @Override
    public boolean removeReceiptDataObserver(ReceiptDataObserver observer) {
        return receiptObservers.remove(observer);
    }

    @Override
    public boolean addSDKErrorObserver(SDKErrorObserver observer) {
        return errorObservers.add(observer);
    }

    @Override
    public boolean removeSDKErrorObserver(SDKErrorObserver observer) {
        return errorObservers.remove(observer);
    }
}
