/*
 * Turns the system's connectivity broadcasts into lost or recovered calls on the registered
 * listeners. initialize must run first: it keeps the application context, builds the
 * NetworkReachability check and records the starting state. attach registers the broadcast
 * receiver on that context, and each broadcast runs update, which calls the listeners only when
 * the state differs from the last one recorded. onDestroy drops every listener and unregisters the
 * receiver.
 */
package com.priverio.core.utility;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.priverio.core.network.NetworkReachability;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells a screen's listeners when the network is lost or comes back, from the system's
 * connectivity broadcasts while the screen lives.
 */
public class NetworkPresenter {

    private final List<NetworkReachability.NetworkChangedListener> listeners = new ArrayList<>();
    private NetworkReachability reachability;
    private Context context;
    /**
     * Boxed so that null can mean no state recorded yet; while it is null, the next update
     * notifies whatever the state.
     */
    private Boolean connected;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        reachability = new NetworkReachability(this.context);
        connected = reachability.hasValidNetwork();
    }

    @SuppressWarnings("deprecation")
    public void attach(Activity activity) {
        // The receiver goes on the context kept by initialize, so calling this before initialize
        // throws a NullPointerException.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Adds the listener; with notifyNow it hears the present state at once. */
    public void addOnNetworkChangeListener(NetworkReachability.NetworkChangedListener listener, boolean notifyNow) {
        listeners.add(listener);
        if (notifyNow) {
            // Only this listener hears the state; connected is left as it is, so the others are
            // not told again.
            notify(listener, hasValidNetwork());
        }
    }

    public void removeOnNetworkChangeListener(NetworkReachability.NetworkChangedListener listener) {
        listeners.remove(listener);
    }

    public boolean hasValidNetwork() {
        // False before initialize, while reachability is still null.
        return reachability != null && reachability.hasValidNetwork();
    }

    public void onDestroy() {
        listeners.clear();
        if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException notRegistered) {
                // attach was never called
            }
        }
    }

    private void update() {
        boolean now = hasValidNetwork();
        // If connected is true and a broadcast still finds a network, nothing is sent. Only a
        // change, such as true becoming false, reaches the listeners.
        if (connected == null || connected != now) {
            connected = now;
            // Iterates over a copy, so a listener may add or remove listeners from inside its
            // callback without a ConcurrentModificationException.
            for (NetworkReachability.NetworkChangedListener listener : new ArrayList<>(listeners)) {
                notify(listener, now);
            }
        }
    }

    private static void notify(NetworkReachability.NetworkChangedListener listener, boolean connected) {
        if (connected) {
            listener.onNetworkRecovered();
        } else {
            listener.onNetworkLost();
        }
    }
}
