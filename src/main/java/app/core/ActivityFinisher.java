/*
 * Builds a Runnable that finishes an activity after an access check. When run, it asks
 * AccessManager to check access for the activity and passes a callback. The callback hands the
 * path, activity, payload and tag to AmountStore.replacePathWithArgAndTag. If the activity is an
 * AccountManagerActivity, the callback also finishes it with no transition animation. The check
 * and callback always run on the main thread: the Runnable runs them in place when already there,
 * and otherwise posts them to a main-looper Handler.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ActivityFinisher extends ActivityRunnableBase {

    @Override
    public Runnable createFinishRunnable(final Activity activity) {
        return new Runnable() {
            @Override
            public void run() {
                // Comparing this thread's looper with the main looper tells whether the Runnable
                // is already on the UI thread, where it can touch the activity directly.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AccessManager.getInstance().checkAccess(getContext(), activity, new Runnable() {
                        @Override
                        public void run() {
                            AmountStore.replacePathWithArgAndTag(getPath(), activity, getPayload(), getTag());
                            if (activity instanceof AccountManagerActivity) {
                                activity.finish();
                                // Passing 0 for both animations removes the exit transition, so
                                // the activity disappears at once.
                                activity.overridePendingTransition(0, 0);
                            }
                        }
                    });
                } else {
                    // Off the main thread, the same check-and-finish work is posted to the main
                    // looper and runs later, not before this Runnable returns.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AccessManager.getInstance().checkAccess(getContext(), activity, new Runnable() {
                                @Override
                                public void run() {
                                    AmountStore.replacePathWithArgAndTag(getPath(), activity, getPayload(), getTag());
                                    if (activity instanceof AccountManagerActivity) {
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        };
    }

    /**
     * The payload passed to AmountStore is null unless a subclass overrides this method.
     */
    public Object getPayload() {
        return null;
    }

}
