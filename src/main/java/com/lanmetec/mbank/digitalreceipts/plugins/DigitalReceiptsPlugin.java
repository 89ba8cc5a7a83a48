/*
 * Plugin entry point for digital receipts whose working member, initSdk, brings the receipt SDK up
 * for a user. It first stores the functional configuration in a shared provider, then initialises
 * the SDK adapter singleton with the receipt listeners, then logs in with the token's user
 * identifier. Results reach the caller only through statusCallback: completion on a successful
 * start, failure on a login error or on an SDK exception thrown during init or the login call.
 */
package com.lanmetec.mbank.digitalreceipts.plugins;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MenuItem;

import java.util.List;

import app.core.AuthenticationTokenEntity;
import app.core.DefaultSdkConfigHandler;
import app.core.DigitalReceiptsEventListener;
import app.core.FunctionalConfigurationProvider;
import app.core.PluginCallbacks;
import app.core.PluginInfo;
import app.core.ReceiptDetail;
import app.core.ReceiptErrorListener;
import app.core.ReceiptFilter;
import app.core.ReceiptItem;
import app.core.ReceiptQuery;
import app.core.ReceiptStatusListener;
import app.core.ResultCallback;
import app.core.SDKInitializationStatus;
import app.core.SDKStatusCallback;
import app.core.SensibillSdkAdapter;

import com.lanmetec.mbank.sensibill.sdk.support.SensibillSdkException;
import com.priverio.core.LoginError;
import com.priverio.core.SDKStartup;

public class DigitalReceiptsPlugin extends PluginInfo implements PluginCallbacks {

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onEvent(Context context, String event) {
    }

    @Override
    public void onSelect(Context context, String receiptTitle) {
    }

    @Override
    public void onExecute(Context context, ReceiptQuery receiptQuery, MenuItem menuItem, MenuItem menuItem2, ProgressDialog progressDialog, Runnable runnable, ResultCallback resultCallback, ReceiptStatusListener receiptStatusListener, ReceiptErrorListener receiptErrorListener) {
    }

    @Override
    public void onItemsLoaded(Context context, ReceiptQuery receiptQuery, List<ReceiptItem> receiptItems, ReceiptFilter receiptFilter) {
    }

    @Override
    public void onDetailLoaded(Context context, ReceiptQuery receiptQuery, ReceiptDetail receiptDetail, ResultCallback resultCallback, ReceiptStatusListener receiptStatusListener, ReceiptErrorListener receiptErrorListener) {
    }

    /**
     * Starts the receipt SDK with the token the bank issued: initialises it with the receipt
     * observers, logs the token's user in, and tells statusCallback how that went.
     */
    public void initSdk(Context context, AuthenticationTokenEntity token, final SDKStatusCallback statusCallback, DefaultSdkConfigHandler configHandler,
                        ReceiptStatusListener receiptStatusListener, DigitalReceiptsEventListener eventListener) {
        // Done before the SDK is initialised so the configuration is already in the shared
        // provider while init and login run.
        FunctionalConfigurationProvider.INSTANCE.setFunctionalConfiguration(configHandler.getFunctionalConfiguration());
        try {
            // If this throws SensibillSdkException, control jumps to the catch and loginSdk is
            // never called.
            SensibillSdkAdapter.instance.initSensibillSDK(context, null, receiptStatusListener, eventListener);
            // Login reports back asynchronously through this SDKStartup; exactly one of its two
            // methods drives the status sent to statusCallback.
            SensibillSdkAdapter.instance.loginSdk(token.getUserIdentifier(), new SDKStartup() {
                @Override
                public void onSDKStarted() {
                    statusCallback.onStatusChanged(new SDKInitializationStatus.SDKInitializationCompleted());
                }

                @Override
                public void onSDKFailed(LoginError error, String message) {
                    // The LoginError and message are dropped, so the caller sees the same bare
                    // failure status as for an init exception.
                    statusCallback.onStatusChanged(new SDKInitializationStatus.SDKInitializationFailed());
                }
            });
        } catch (SensibillSdkException e) {
            // Catches SensibillSdkException from either the init or the login call; other
            // exceptions propagate to the caller of initSdk.
            statusCallback.onStatusChanged(new SDKInitializationStatus.SDKInitializationFailed());
        }
    }
}
