/*
 * Sends messages to Android's log under a single tag at the debug, verbose, info and error levels.
 */
package com.priverio.ui.utilities;

import android.util.Log;

/**
 * The SDK screens' log, under one tag.
 */
public final class SBLog {

    private static final String TAG = "SensibillUI";

    private SBLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable throwable) {
        // String.valueOf turns a null message into "null" so Log.e always gets text, and the stack
        // trace is logged with it.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
