package com.priverio.utility;

import com.priverio.core.ActivityLifecycleListener;

/** Takes the listeners that each activity lifecycle call is handed on to. */
public interface ActivityLifecycleCore {
    void addListener(ActivityLifecycleListener listener);

    void removeListener(ActivityLifecycleListener listener);
}
