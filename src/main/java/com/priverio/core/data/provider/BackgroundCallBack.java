package com.priverio.core.data.provider;

import com.priverio.rest.network.Callback;

/** A REST callback answered on the network thread. */
public abstract class BackgroundCallBack<T> implements Callback<T> {
    @Override
    public boolean runOnUiThread() {
        return false;
    }
}
