/*
 * Keeps one process-wide Lifecycle driven by counts of started and resumed activities. The first
 * start emits ON_START and the first resume emits ON_RESUME. When the resumed count drops to zero,
 * ON_PAUSE and ON_STOP are held back for TIMEOUT_MS. If an activity resumes within that window, as
 * when one activity is torn down and recreated, the pending pause is cancelled and no events are
 * emitted. init must run before any activity event, since attach creates the Handler used for the
 * delay and registers the callbacks that feed the counters.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleOwner implements LifecycleOwner {

  @VisibleForTesting
  static final long TIMEOUT_MS = 700;

  private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

  private int startedActivities = 0;

  private int resumedActivities = 0;

  // Don't send it on creation
  private boolean pauseSent = true;
  // Don't send it on creation
  private boolean stopSent = true;

  private Handler handler;
  private final LifecycleRegistry registry = new LifecycleRegistry(this);

  private Runnable delayedPauseRunnable = new Runnable() {
    @Override
    public void run() {
      dispatchPauseIfNeeded();
      dispatchStopIfNeeded();
    }
  };

  /**
   * Start and resume reach the counters through this listener, which attach installs on each
   * created activity's reporter; pause and stop come from the application callbacks.
   */
  ActivityLifecycleReporter.ActivityInitializationListener activityCallbacks =
     new ActivityLifecycleReporter.ActivityInitializationListener() {
    @Override
    public void onCreate() {
      // no op
    }

    @Override
    public void onStart() {
      activityStarted();
    }

    @Override
    public void onResume() {
      activityResumed();
    }
  };

  private ProcessLifecycleOwner() {
  }

  public static LifecycleOwner get() {
    return sInstance;
  }

  static void init(Context context) {
    sInstance.attach(context);
  }

  void activityStarted() {
    startedActivities++;
    if (startedActivities == 1) {
      if (stopSent) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        stopSent = false;
      }
    }
  }

  void activityResumed() {
    resumedActivities++;
    // Only the change from 0 to 1 matters; if the pause was never dispatched, removing the pending
    // runnable keeps the process resumed without emitting anything.
    if (resumedActivities == 1) {
      if (pauseSent) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        pauseSent = false;
      } else {
        handler.removeCallbacks(delayedPauseRunnable);
      }
    }
  }

  void activityPaused() {
    resumedActivities--;
    if (resumedActivities == 0) {
      // The delay lets a quickly following resume cancel the runnable; otherwise, after 700 ms it
      // emits ON_PAUSE and, if no activity is started, ON_STOP.
      handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
    }
  }

  void activityStopped() {
    startedActivities--;
    dispatchStopIfNeeded();
  }

  void dispatchPauseIfNeeded() {
    if (resumedActivities == 0) {
      pauseSent = true;
      registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }
  }

  void dispatchStopIfNeeded() {
    // Stop is dispatched only once a pause has been recorded, so an activity that stops during the
    // delay leaves ON_STOP to the runnable.
    if (startedActivities == 0 && pauseSent) {
      registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
      stopSent = true;
    }
  }

  void attach(Context context) {
    handler = new Handler();
    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    Application app = (android.app.Application) context.getApplicationContext();
    app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleReporter.get(activity).setProcessListener(activityCallbacks);
      }

      @Override
      public void onActivityPaused(Activity activity) {
        activityPaused();
      }

      @Override
      public void onActivityStopped(Activity activity) {
        activityStopped();
      }
    });
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return registry;
  }
}
