package com.priverio.ui.utilities;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler for work the screens post.
 */
public final class ThreadUtils {

    private static Handler uiHandler;

    private ThreadUtils() {
    }

    public static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
