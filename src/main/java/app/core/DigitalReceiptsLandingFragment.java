package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmetec.mbank.digitalreceipts.plugins.DigitalReceiptsPlugin;

import kotlin.Unit;

/**
 * The receipts entry of the "More" list: has the bank issue the signed-on user's receipt token,
 * starts the receipt SDK with it and logs the user in, then opens the receipts screen (path
 * {@link #RECEIPTS_PATH}) where one is registered, or tells why receipts could not start.
 */
public class DigitalReceiptsLandingFragment extends MBankNavFragment {
    static final String RECEIPTS_PATH = "digitalreceipts.receipts";
    private ProgressBar progress;
    private TextView status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.digital_receipts_landing, container, false);
        progress = view.findViewById(R.id.receiptsProgress);
        status = view.findViewById(R.id.receiptsStatus);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DigitalReceiptsAuthenticationHelper helper = DigitalReceiptsAuthenticationHelper.instance;
        if (helper.isAuthenticationComplete()) {
            onStarted();
            return;
        }
        helper.authenticateAndInitSdk(requireActivity(), PluginRegistry.getInstance().getPlugin(DigitalReceiptsPlugin.class), () -> {
            onStarted();
            return Unit.INSTANCE;
        }, e -> {
            onFailed();
            return Unit.INSTANCE;
        });
    }

    private void onStarted() {
        if (!isAdded()) {
            return;
        }
        progress.setVisibility(View.GONE);
        status.setText(R.string.digital_receipts_started);
        if (PluginRegistry.getInstance().getPluginById(LandingState.class, RECEIPTS_PATH) != null) {
            NavigationHelper.launchPath(RECEIPTS_PATH, requireActivity());
        }
    }

    private void onFailed() {
        if (isAdded()) {
            progress.setVisibility(View.GONE);
            status.setText(R.string.digital_receipts_failed);
        }
    }
}
