package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a built alert dialog as a fragment, so that it follows the activity's lifecycle.
 */
public class BaseDialogFragment extends DialogFragment {
    private AlertDialog.Builder builder;

    public static BaseDialogFragment newInstance(AlertDialog.Builder builder) {
        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            // Recreated without its builder: nothing left to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return builder.create();
    }
}
