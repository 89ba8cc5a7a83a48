/*
 * Fans out activity lifecycle, navigation, permission and interaction callbacks from one
 * ActivityLifecycleListener to any number of others held in a concurrent queue. Callers add and
 * remove listeners through the live queue returned by getLifecycleListeners. Each callback walks
 * the queue in insertion order and passes its arguments on unchanged, nulls included. The queue's
 * iterator is weakly consistent, so listeners can be added or removed during a dispatch, even from
 * another thread, without a ConcurrentModificationException. With no listeners registered, every
 * call does nothing.
 */
package com.priverio.ui.utilities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

import com.priverio.core.ActivityLifecycleListener;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards every lifecycle call to each of the registered lifecycle listeners.
 */
public final class InternalActivityLifecycleListener implements ActivityLifecycleListener {
    /**
     * This returns the live queue, not a copy, and is the only way in this class to register or
     * remove listeners.
     */
    @NotNull
    public final ConcurrentLinkedQueue<ActivityLifecycleListener> getLifecycleListeners() {
        return lifecycleListeners;
    }

    @NotNull
    private final ConcurrentLinkedQueue<ActivityLifecycleListener> lifecycleListeners = new ConcurrentLinkedQueue<>();

    @Override
    public void onCreate(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {
        // If a listener throws, the exception leaves this loop and listeners later in the queue
        // miss this call; every forwarding method below behaves the same way.
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onCreate(activity, savedInstanceState);
        }
    }

    @Override
    public void onResume(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onResume(activity);
        }
    }

    @Override
    public void onPause(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onPause(activity);
        }
    }

    @Override
    public void onStop(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onStop(activity);
        }
    }

    @Override
    public void onRestart(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onRestart(activity);
        }
    }

    @Override
    public void onStart(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onStart(activity);
        }
    }

    @Override
    public void onDestroy(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onDestroy(activity);
        }
    }

    @Override
    public void startActivityForResult(@Nullable Activity sourceActivity, @Nullable Intent intent, int requestCode) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.startActivityForResult(sourceActivity, intent, requestCode);
        }
    }

    @Override
    public void startActivity(@Nullable Activity sourceActivity, @Nullable Intent intent) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.startActivity(sourceActivity, intent);
        }
    }

    @Override
    public void startActivity(@Nullable Activity sourceActivity, @Nullable Intent intent, @Nullable Bundle options) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.startActivity(sourceActivity, intent, options);
        }
    }

    @Override
    public void onRequestPermissions(@Nullable Activity activity, @Nullable String[] permissions, int requestCode) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onRequestPermissions(activity, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(@Nullable Activity activity, int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // The same permissions and grantResults arrays go to every listener, so a change one
        // listener makes to them is seen by the ones after it.
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void checkSelfPermission(@Nullable Activity activity, @Nullable String permission) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.checkSelfPermission(activity, permission);
        }
    }

    @Override
    public void finish(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.finish(activity);
        }
    }

    @Override
    public void onUserInteraction(@Nullable Activity activity) {
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onUserInteraction(activity);
        }
    }

    @Override
    public void onCreateThumbnail(@Nullable Activity activity, @Nullable Bitmap outBitmap, @Nullable Canvas canvas) {
        // Every listener receives the same bitmap and canvas objects, so anything one listener
        // draws is visible to the listeners after it, in queue order.
        for (ActivityLifecycleListener activityLifecycleListener : lifecycleListeners) {
            activityLifecycleListener.onCreateThumbnail(activity, outBitmap, canvas);
        }
    }
}
