/*
 * Static helpers that write to the Android log under one fixed tag, picking the debug, info,
 * warning or error level by method; the private constructor keeps the class from being created.
 */
package app.core;

import android.util.Log;

/**
 * The SDK's logger: writes its messages and exceptions to the Android log.
 */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(Throwable throwable) {
        // String.valueOf logs a throwable with no message as the text "null", and the stack trace
        // still goes along.
        Log.d(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String format, Object... args) {
        // This overload always runs String.format, so a bare % in the format throws even when no
        // arguments follow, unlike warn below.
        Log.w(TAG, String.format(format, args));
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(String format, Object... args) {
        // An empty argument array logs the format text unchanged, so its % signs are never parsed
        // as conversions.
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        // Uses the caller's tag instead of TAG.
        Log.e(tag, String.valueOf(message));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
