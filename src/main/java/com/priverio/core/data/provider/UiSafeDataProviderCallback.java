package com.priverio.core.data.provider;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.priverio.core.data.DataProviderCallback;
import com.priverio.rest.SBError;

/**
 * A callback for a screen: the answer is handed on only while the activity or fragment that asked
 * is still there (not finishing or destroyed, still added).
 */
public abstract class UiSafeDataProviderCallback<T> implements DataProviderCallback<T> {

    private final Activity activity;
    private final Fragment fragment;

    public UiSafeDataProviderCallback(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public UiSafeDataProviderCallback(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private boolean isOwnerAlive() {
        if (fragment != null) {
            return fragment.isAdded() && !fragment.isRemoving();
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public final void onRetrieved(T result) {
        if (isOwnerAlive()) {
            onSafeSuccess(result);
        }
    }

    @Override
    public final void onFailed(SBError error) {
        if (isOwnerAlive()) {
            onSafeFailure(error);
        }
    }

    protected abstract void onSafeSuccess(T result);

    public abstract void onSafeFailure(SBError error);
}
