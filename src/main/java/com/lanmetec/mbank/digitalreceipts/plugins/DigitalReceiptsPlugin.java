package com.lanmetec.mbank.digitalreceipts.plugins;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MenuItem;

import java.util.List;

import app.core.PluginCallbacks;
import app.core.PluginInfo;
import app.core.ReceiptDetail;
import app.core.ReceiptErrorListener;
import app.core.ReceiptFilter;
import app.core.ReceiptItem;
import app.core.ReceiptQuery;
import app.core.ReceiptStatusListener;
import app.core.ResultCallback;

/**
 * Registers the plugin but handles none of its callbacks, so create, destroy, event and selection
 * calls have no effect here.
 */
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

    /**
     * The dialog, runnable, result callback and listeners passed in are never shown, run or
     * called, so a caller must not wait on them.
     */
    @Override
    public void onExecute(Context context, ReceiptQuery receiptQuery, MenuItem menuItem, MenuItem menuItem2, ProgressDialog progressDialog, Runnable runnable, ResultCallback resultCallback, ReceiptStatusListener receiptStatusListener, ReceiptErrorListener receiptErrorListener) {
    }

    @Override
    public void onItemsLoaded(Context context, ReceiptQuery receiptQuery, List<ReceiptItem> receiptItems, ReceiptFilter receiptFilter) {
    }

    @Override
    public void onDetailLoaded(Context context, ReceiptQuery receiptQuery, ReceiptDetail receiptDetail, ResultCallback resultCallback, ReceiptStatusListener receiptStatusListener, ReceiptErrorListener receiptErrorListener) {
    }
}
