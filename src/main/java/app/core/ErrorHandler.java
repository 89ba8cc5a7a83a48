/*
 * Only a StatementsDocumentException gets its own dialog here. Any other exception goes to
 * ActivityUtils.handleError together with the follow-up action.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.lanmetec.mbank.statements.common.StatementsDocumentException;

/**
 * Tells a screen's error in a dialog; then, when given, runs once the dialog is acknowledged (a
 * statements screen's retry action).
 */
public class ErrorHandler {
    public void handleError(Exception e, Activity activity) {
        handleError(e, activity, null);
    }

    public void handleError(Exception e, Activity activity, final Runnable then) {
        if (!(e instanceof StatementsDocumentException)) {
            // A no-op Runnable stands in for a missing action, so ActivityUtils.handleError is
            // never handed null.
            ActivityUtils.handleError(e, activity, then != null ? then : new Runnable() {
                @Override
                public void run() {
                }
            });
            return;
        }
        // Without a FragmentActivity there is no fragment manager to host the dialog, and a
        // finishing activity is skipped. In both cases nothing is shown and the follow-up action
        // never runs.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.get("lang.common.label.error", "Error"))
                .setMessage(LocalizedStrings.get("lang.statements.documents.error", "The document could not be opened."))
                .setPositiveButton(LocalizedStrings.get("lang.common.action.ok", "OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (then != null) {
                            then.run();
                        }
                    }
                });
        // Wrapping the builder in BaseDialogFragment lets the fragment manager own the dialog
        // under a fixed tag.
        BaseDialogFragment.create(builder).show(((FragmentActivity) activity).getSupportFragmentManager(), "ERROR_DIALOG_FRAGMENT");
    }

    /**
     * Behaves the same as the three-argument handleError.
     */
    public void showError(Exception e, Activity activity, Runnable then) {
        handleError(e, activity, then);
    }
}
