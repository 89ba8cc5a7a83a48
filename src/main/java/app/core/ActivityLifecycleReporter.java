package app.core;

import android.app.Activity;

/**
 * Reports one activity's start and resume to the process lifecycle, after the activity's own
 * callbacks have run.
 */
class ActivityLifecycleReporter extends ActivityLifecycleCallbacksAdapter {
    private ActivityInitializationListener processListener;

    interface ActivityInitializationListener {
        void onCreate();

        void onStart();

        void onResume();
    }

    /**
     * Each call registers another reporter, so two calls for one activity forward each event twice
     * if both reporters get listeners.
     */
    static ActivityLifecycleReporter get(Activity activity) {
        ActivityLifecycleReporter reporter = new ActivityLifecycleReporter();
        activity.registerActivityLifecycleCallbacks(reporter);
        return reporter;
    }

    void setProcessListener(ActivityInitializationListener processListener) {
        this.processListener = processListener;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        // Events that come before setProcessListener, or after it is set to null, are dropped; the
        // listener's onCreate is never called from this class.
        if (processListener != null) {
            processListener.onStart();
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        if (processListener != null) {
            processListener.onResume();
        }
    }
}
