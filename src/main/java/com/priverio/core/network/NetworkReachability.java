package com.priverio.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a usable network, from the system's connectivity service.
 */
public class NetworkReachability {

    /** Told when the network goes away and when it comes back. */
    public interface NetworkChangedListener {
        void onNetworkLost();

        void onNetworkRecovered();
    }

    private final Context context;

    public NetworkReachability(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("deprecation")
    public boolean hasValidNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
