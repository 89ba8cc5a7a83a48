package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows an alert dialog as a fragment, so that it follows the activity's lifecycle. Subclasses
 * build their dialog in createDialogBuilder.
 */
public class BaseDialogFragment extends DialogFragment {
    protected AlertDialog.Builder dialogBuilder;

    public static BaseDialogFragment newInstance(AlertDialog.Builder builder) {
        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.dialogBuilder = builder;
        return fragment;
    }

    public static BaseDialogFragment create(AlertDialog.Builder builder) {
        return newInstance(builder);
    }

    public static BaseDialogFragment fromBuilder(AlertDialog.Builder builder) {
        return newInstance(builder);
    }

    public AlertDialog.Builder createDialogBuilder() {
        return dialogBuilder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = createDialogBuilder();
        if (builder == null) {
            // Recreated without its builder: nothing left to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return builder.create();
    }
}
