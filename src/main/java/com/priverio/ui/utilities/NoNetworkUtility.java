/*
 * Decides how the UI reacts when the network is unreachable, combining a reachability check with
 * the offline-mode flag from the SDK's functional configuration. Features stay usable when the
 * network is valid or offline mode is on. A banner text view and a non-cancelable dialog tell the
 * user which case applies.
 */
package com.priverio.ui.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverio.core.SBSessionLocalStore;
import com.priverio.core.network.NetworkReachability;
import com.priverio.ui.R;

public class NoNetworkUtility {
    private NoNetworkUtility() {
    }

    public static void updateNoNetworkTextView(TextView noNetworkTextView, boolean canConnectToSensibill) {
        if (noNetworkTextView == null) {
            return;
        }
        // When connected the banner is hidden. Otherwise it is shown, and its wording depends on
        // offline mode: with offline mode on it gets the plain no-network label, and with it off
        // it gets the same title the can't-connect dialog uses.
        if (canConnectToSensibill) {
            noNetworkTextView.setVisibility(View.GONE);
        } else {
            noNetworkTextView.setVisibility(View.VISIBLE);
            final boolean offlineModeEnabled = SBSessionLocalStore.getSdkConfiguration().getFunctionalConfiguration().getOfflineModeEnabled();
            final Context context = noNetworkTextView.getContext();
            final String str = offlineModeEnabled ? context.getString(R.string.sb__no_network_label) : context.getString(R.string.sb__no_network_offline_off_dialog_title);
            noNetworkTextView.setText(str);
        }
    }

    public static boolean areFeaturesEnabled(final NetworkReachability reachability) {
        final boolean hasValidNetwork = reachability.hasValidNetwork();
        SBLog.v("has valid network = " + hasValidNetwork);
        if (hasValidNetwork) {
            return true;
        }
        return SBSessionLocalStore.getSdkConfiguration().getFunctionalConfiguration().getOfflineModeEnabled();
    }

    public static AlertDialog getCantConnectDialog(final Context context, final DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.sb__no_network_offline_off_dialog_title)
                .setMessage(R.string.sb__no_network_offline_off_dialog_message)
                .setPositiveButton(R.string.sb__ok, onClickListener)
                .create();
        // Non-cancelable, so back presses and outside taps do not close it; only the OK button
        // dismisses it, and its listener may be null.
        dialog.setCancelable(false);
        return dialog;
    }
}
