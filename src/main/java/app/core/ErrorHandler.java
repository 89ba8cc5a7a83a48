package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.lanmetec.mbank.statements.common.StatementsDocumentException;

/**
 * Shows a statements screen's error in a dialog; with a retry action, its OK runs it.
 */
public class ErrorHandler {
    public void handleError(Exception e, Activity activity) {
        handleError(e, activity, null);
    }

    public void handleError(Exception e, Activity activity, final Runnable retry) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        String message = e instanceof StatementsDocumentException
                ? LocalizedStrings.get("lang.statements.documents.error", "The document could not be opened.")
                : LocalizedStrings.get("lang.error.1010", "The service is momentarily unavailable. Try again or come back later.");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.get("lang.common.label.error", "Error")).setMessage(message)
                .setPositiveButton(LocalizedStrings.get("lang.common.action.ok", "OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (retry != null) {
                            retry.run();
                        }
                    }
                });
        BaseDialogFragment.create(builder).show(((FragmentActivity) activity).getSupportFragmentManager(), "ERROR_DIALOG_FRAGMENT");
    }

    public void showError(Exception e, Activity activity, Runnable then) {
        handleError(e, activity, then);
    }
}
