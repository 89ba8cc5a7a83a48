/*
 * Registers one ActivityTracker with the Application the first time register is called; every
 * later call returns at once. The tracker injects ReportFragment into each created activity, and
 * its stopped and save-state callbacks have empty bodies.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ReportFragment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registers the activity lifecycle callbacks once per process.
 */
class LifecycleRegistrar {

    private static AtomicBoolean registered = new AtomicBoolean(false);

    static void register(Context context) {
        // getAndSet checks and marks in one atomic step, so concurrent first calls still register
        // the tracker only once.
        if (registered.getAndSet(true)) {
            return;
        }

        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @VisibleForTesting
    static class ActivityTracker extends ActivityLifecycleCallbacksAdapter {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            ReportFragment.injectIfNeededIn(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    private LifecycleRegistrar() {
    }
}
