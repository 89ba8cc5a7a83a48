/*
 * Declares the callbacks a receipts feature plugin implements, each given the Context it runs in.
 * Lifecycle, event and selection callbacks take at most one string, while the execute and
 * loaded-data callbacks also carry the receipt query and the callbacks and listeners through which
 * a result, status or error is reported.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MenuItem;

import java.util.List;

/** The callbacks of a receipts feature plugin. */
public interface PluginCallbacks {
    void onCreate(Context context);

    void onDestroy(Context context);

    void onEvent(Context context, String event);

    void onSelect(Context context, String receiptTitle);

    void onExecute(Context context, ReceiptQuery receiptQuery, MenuItem menuItem, MenuItem menuItem2, ProgressDialog progressDialog,
                   Runnable runnable, ResultCallback resultCallback, ReceiptStatusListener receiptStatusListener, ReceiptErrorListener receiptErrorListener);

    void onItemsLoaded(Context context, ReceiptQuery receiptQuery, List<ReceiptItem> receiptItems, ReceiptFilter receiptFilter);

    void onDetailLoaded(Context context, ReceiptQuery receiptQuery, ReceiptDetail receiptDetail, ResultCallback resultCallback,
                        ReceiptStatusListener receiptStatusListener, ReceiptErrorListener receiptErrorListener);
}
