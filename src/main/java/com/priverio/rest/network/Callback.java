package com.priverio.rest.network;

import com.priverio.rest.SBError;

/**
 * The answer to an enqueued {@link RequestCall}: on the UI thread when {@link #runOnUiThread()}
 * says so, else on the network thread.
 */
public interface Callback<T> {
    void onResponse(HttpResponse<T> response);

    void onFailure(SBError error);

    boolean runOnUiThread();
}
