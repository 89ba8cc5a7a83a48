/*
 * The helpers show an error in an AlertDialog wrapped in a BaseDialogFragment. The dialog is added
 * through the support fragment manager with commitAllowingStateLoss, so adding it after the state
 * is saved does not throw. handleException passes only CPFRuntimeException to handleError, with an
 * OK that does nothing more, and handleRetryableError offers Retry instead. A dialog is shown only
 * for a FragmentActivity that is not finishing.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

/**
 * Common handling of errors on a screen.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * A recoverable error gets a dialog whose Retry runs retry; returns whether it was handled.
     */
    public static boolean handleRetryableError(Exception error, Activity activity, final Runnable retry) {
        // Returns false and leaves the error to the caller when ErrorCollector.isRecoverable says
        // no, or when there is no fragment activity able to show the dialog.
        if (!ErrorCollector.isRecoverable(error) || !(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.getString("lang.common.label.error", "Error"))
                .setMessage(error.getMessage())
                .setPositiveButton(LocalizedStrings.getString("lang.common.action.retry", "Retry"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the Retry button runs retry; the dialog has no other button, so
                        // closing it any other way does not retry.
                        retry.run();
                    }
                });
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(BaseDialogFragment.newInstance(builder), "RETRY_DIALOG").commitAllowingStateLoss();
        return true;
    }

    /**
     * An error that carries the server's message gets a dialog with it; returns whether it did.
     */
    public static boolean handleException(Exception error, Activity activity) {
        if (!(error instanceof CPFRuntimeException)) {
            return false;
        }
        handleError(error, activity, new Runnable() {
            @Override
            public void run() {
            }
        });
        // Returns true even when handleError showed nothing because the activity was finishing or
        // was not a FragmentActivity.
        return true;
    }

    /**
     * Tells error in a dialog whose OK runs then.
     */
    public static void handleError(Exception error, Activity activity, final Runnable then) {
        // When no dialog is shown, then is never run, so a caller that relies on it, such as one
        // that finishes the screen, gets no call.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.getString("lang.common.label.error", "Error"))
                .setMessage(error.getMessage())
                .setPositiveButton(LocalizedStrings.getString("lang.common.action.ok", "OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        then.run();
                    }
                });
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(BaseDialogFragment.newInstance(builder), "ERROR_DIALOG").commitAllowingStateLoss();
    }
}
