/*
 * Shows messages and loading indicators in two ways. Delayed methods post a Runnable that, after
 * DELAY_MS, sends an "action_show_message" local broadcast whose extra says what to show; direct
 * methods show dialogs themselves. The static pendingAction is shared: showMessageWithAction
 * stores it, every other delayed call clears it, and onDialogDismissed runs and clears it. So
 * calling showPosackDelayed after showMessageWithAction discards the stored action. A single
 * static ProgressDialog backs showLoading and hideLoading.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

public class MessageDialogs {
    private static Runnable pendingAction;
    public static final int DELAY_MS = 500;
    private static ProgressDialog loadingDialog;

    public static void showPosackDelayed(String posackMessage) {
        pendingAction = null;
        // The no-argument Handler binds to the calling thread's Looper, so these delayed methods
        // must run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new ShowMessageTask(posackMessage), DELAY_MS);
    }

    static void broadcastPosack(String posackMessage) {
        // All broadcasts share one action and differ only in their extra: a posack message, an
        // error message, or a show or hide loading flag.
        final Intent intent = new Intent("action_show_message");
        intent.putExtra("arg_posack_message", posackMessage);
        LocalBroadcast.getInstance(AppContext.context).sendBroadcast(intent);
    }

    public static void showMessageWithAction(String errorMessage, Runnable action) {
        pendingAction = action;
        new Handler().postDelayed(new DeferredStringTask(errorMessage), DELAY_MS);
    }

    static void broadcastError(String errorMessage) {
        final Intent intent = new Intent("action_show_message");
        intent.putExtra("arg_error_dialog_message", errorMessage);
        LocalBroadcast.getInstance(AppContext.context).sendBroadcast(intent);
    }

    public static void showMessage(String errorMessage) {
        showMessageWithAction(errorMessage, null);
    }

    public static void showLoadingDelayed() {
        pendingAction = null;
        new Handler().postDelayed(ShowLoadingRunnable.instance, DELAY_MS);
    }

    static void broadcastShowLoading() {
        final Intent intent = new Intent("action_show_message");
        intent.putExtra("action_show_loading_indicator", true);
        LocalBroadcast.getInstance(AppContext.context).sendBroadcast(intent);
    }

    public static void hideLoadingDelayed() {
        pendingAction = null;
        new Handler().postDelayed(HideLoadingRunnable.instance, DELAY_MS);
    }

    static void broadcastHideLoading() {
        final Intent intent = new Intent("action_show_message");
        intent.putExtra("action_hide_loading_indicator", true);
        LocalBroadcast.getInstance(AppContext.context).sendBroadcast(intent);
    }

    public static void showPosack(FragmentManager manager, String posackMessage) {
        BackResult backMessage = new BackResult();
        backMessage.setMessage(posackMessage);
        showPosackFragment(manager, backMessage);
    }

    public static void showPosackFragment(FragmentManager manager, BackResult backMessage) {
        AddAccountAckDialog.newInstance(backMessage)
                .show(manager, "tag_posack_message");
    }

    public static void showErrorDialog(Context context, FragmentManager manager, String message) {
        BaseDialogFragment.create(new AlertDialog.Builder(context)
                .setTitle(LocalizedStrings.get("lang.common.label.error", "Error"))
                .setMessage(message)
                .setPositiveButton(LocalizedStrings.get("mbank.config.button.ok", "OK"), DismissListener.instance)
        ).show(manager, "ERROR_DIALOG_FRAGMENT");
    }

    /**
     * Runs the stored action at most once and then clears it; with nothing stored, it does
     * nothing.
     */
    static void onDialogDismissed(DialogInterface di, int which) {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public static void showLoading(Context context) {
        // Only one dialog exists at a time: a second call while it is showing is ignored and keeps
        // the first context, until hideLoading clears the field.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCancelable(false);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setTitle(null);
            loadingDialog.setMessage(LocalizedStrings.get("lang.common.label.loading", "Loading..."));
            loadingDialog.show();
        }
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
