/*
 * A non-cancelable progress dialog with a message. It is shown and hidden through static methods
 * that find it by a fixed fragment tag, so at most one is attached to a fragment manager at a
 * time. The message travels in the fragment arguments, so onCreateDialog can read it again when
 * the fragment is recreated.
 */
package com.priverio.ui.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A progress dialog with a message, shown over a screen while it waits, one at a time.
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = "ProgressDialogFragment";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";

    public static void showDialog(FragmentManager fragmentManager, String message) {
        // A show while one is already attached is ignored, and the first message stays.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            ProgressDialogFragment dialog = new ProgressDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            dialog.setArguments(args);
            dialog.setCancelable(false);
            // showNow commits at once, so the next tag lookup already finds this dialog.
            dialog.showNow(fragmentManager, TAG);
        }
    }

    public static void hideDialog(FragmentManager fragmentManager) {
        Fragment dialog = fragmentManager.findFragmentByTag(TAG);
        // A hide with no dialog shown does nothing; dismissAllowingStateLoss also works after the
        // host's state has been saved.
        if (dialog != null) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // requireArguments throws if the fragment was made without showDialog's arguments.
        dialog.setMessage(requireArguments().getString(ARG_MESSAGE));
        return dialog;
    }
}
